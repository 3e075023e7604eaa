package galmedex;

/**
 * type is "In" for a fault in-port and "Out" for a failure out-port.
 */
public class HiPSPort {

	String type;
	String name;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

}
