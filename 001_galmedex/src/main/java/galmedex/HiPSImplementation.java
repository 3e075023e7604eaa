package galmedex;

/**
 * system is null when the implementation has no subsystem.
 */
public class HiPSImplementation {

	String name;
	HiPSFailureData failureData = new HiPSFailureData();
	HiPSSystem system;

	public HiPSFailureData getFailureData() {
		return failureData;
	}

	public HiPSSystem getSystem() {
		return system;
	}

}
