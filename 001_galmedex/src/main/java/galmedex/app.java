/*
 * Runs the EAXML-to-HiPXML conversion for one hard-coded input file and system name.
 */
package galmedex;

public class app {
	public static void main(String[] arguments) {
		String fileName = "H:\\testEAXML\\BBW_2Wheel_FTA.eaxml";
		String systemName = "BBW_FDA_EMT";
		ReadEAXML readEAXML = new ReadEAXML();
		readEAXML.EAXML2HIPXML(fileName, systemName);
	}
}
