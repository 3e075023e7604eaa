/*
 * Root of the converted model: the package name, the top system and every hazard in the file.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSModel {

	String name;
	HiPSSystem system;
	List<HiPSHazard> hazardList = new ArrayList<HiPSHazard>();

	public String getName() {
		return name;
	}

	public HiPSSystem getSystem() {
		return system;
	}

	public List<HiPSHazard> getHazardList() {
		return hazardList;
	}

}
