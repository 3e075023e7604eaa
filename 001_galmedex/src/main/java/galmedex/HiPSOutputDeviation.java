package galmedex;

/**
 * A deviation that takes its failures from the subsystem is onlySubsystem and has no failureLogic.
 * systemOutport tells whether its port leads to a port of the enclosing system.
 */
public class HiPSOutputDeviation {

	String name;
	Boolean systemOutport;
	boolean onlySubsystem;
	String failureLogic;

	public String getName() {
		return name;
	}

	public Boolean getSystemOutport() {
		return systemOutport;
	}

	public boolean getOnlySubsystem() {
		return onlySubsystem;
	}

	public String getFailureLogic() {
		return failureLogic;
	}

}
