/*
 * Holds one basic event's name: an internal fault's SHORT-NAME.
 */
package galmedex;

public class HiPSBasicEvent {

	String name;

	public String getName() {
		return name;
	}

}
