package galmedex;

/**
 * logic stays null for a hazard with no TEXT.
 */
public class HiPSHazard {

	String name;
	String logic;

	public String getName() {
		return name;
	}

	public String getLogic() {
		return logic;
	}

}
