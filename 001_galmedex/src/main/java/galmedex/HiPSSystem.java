/*
 * One system level: its parts as components and its propagation links as lines, in document order.
 * Subsystems nest through implementations.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSSystem {

	String name;
	List<HiPSComponent> componentList = new ArrayList<HiPSComponent>();
	List<HiPSLine> lineList = new ArrayList<HiPSLine>();

	public String getName() {
		return name;
	}

	public List<HiPSComponent> getComponentList() {
		return componentList;
	}

	public List<HiPSLine> getLineList() {
		return lineList;
	}

}
