/*
 * A named part of a system, with its In and Out ports and its implementations. ReadEAXML fills
 * both live lists and gives each component one implementation.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSComponent {

	String name;
	List<HiPSPort> portList = new ArrayList<HiPSPort>();
	List<HiPSImplementation> implementationList = new ArrayList<HiPSImplementation>();

	public String getName() {
		return name;
	}

	public List<HiPSPort> getPortList() {
		return portList;
	}

	public List<HiPSImplementation> getImplementationList() {
		return implementationList;
	}

}
