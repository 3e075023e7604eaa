/*
 * Failure data of one implementation: its internal faults as basic events and one output deviation
 * per Out port, in document order.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSFailureData {

	List<HiPSBasicEvent> basicEventList = new ArrayList<HiPSBasicEvent>();
	List<HiPSOutputDeviation> outputDeviationList = new ArrayList<HiPSOutputDeviation>();

	public List<HiPSBasicEvent> getBasicEventList() {
		return basicEventList;
	}

	public List<HiPSOutputDeviation> getOutputDeviationList() {
		return outputDeviationList;
	}

}
