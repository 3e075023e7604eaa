/*
 * Writes a small EAXML document to a temporary folder, converts it with ReadEAXML, and reads the
 * written HiPXML back through XPath. The input also has two hazards, one without TEXT, and types A
 * and C carry FAILURE-LOGIC while B has none. part, link and end build the XML fragments, and a
 * null part gives an end with no prototype reference, which the reader treats as a port of the
 * enclosing system. In the first test, each expected string pairs with the XPath at the same
 * index.
 */
package galmedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class ReadEAXMLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Sys holds parts a and b; b's type B has a subsystem with the part c
	private static final String EAXML = "<EAXML xmlns='http://east-adl.info/2.1.12'><TOP-LEVEL-PACKAGES>"
			+ "<EA-PACKAGE><SHORT-NAME>Brake</SHORT-NAME><ELEMENTS>"
			+ "<HAZARD><SHORT-NAME>H1</SHORT-NAME><TEXT>b.o</TEXT></HAZARD>"
			+ "<HAZARD><SHORT-NAME>H2</SHORT-NAME></HAZARD>"
			+ "<ERROR-MODEL-TYPE><SHORT-NAME>Sys</SHORT-NAME><FAILURE-OUT-PORT><SHORT-NAME>out</SHORT-NAME></FAILURE-OUT-PORT>"
			+ part("a", "A") + part("b", "B") + link("a", "o", "b", "i") + link("b", "o", null, "out")
			+ "</ERROR-MODEL-TYPE>"
			+ "<ERROR-MODEL-TYPE><SHORT-NAME>A</SHORT-NAME><FAILURE-OUT-PORT><SHORT-NAME>o</SHORT-NAME></FAILURE-OUT-PORT>"
			+ "<INTERNAL-FAULT-PROTOTYPE><SHORT-NAME>f</SHORT-NAME></INTERNAL-FAULT-PROTOTYPE>"
			+ "<FAILURE-LOGIC>o = f OR f;</FAILURE-LOGIC></ERROR-MODEL-TYPE>"
			+ "<ERROR-MODEL-TYPE><SHORT-NAME>B</SHORT-NAME><FAULT-IN-PORT><SHORT-NAME>i</SHORT-NAME></FAULT-IN-PORT>"
			+ "<FAILURE-OUT-PORT><SHORT-NAME>o</SHORT-NAME></FAILURE-OUT-PORT>"
			+ part("c", "C") + link(null, "i", "c", "i") + link("c", "o", null, "o") + "</ERROR-MODEL-TYPE>"
			+ "<ERROR-MODEL-TYPE><SHORT-NAME>C</SHORT-NAME><FAULT-IN-PORT><SHORT-NAME>i</SHORT-NAME></FAULT-IN-PORT>"
			+ "<FAILURE-OUT-PORT><SHORT-NAME>o</SHORT-NAME></FAILURE-OUT-PORT><FAILURE-LOGIC>o = i;</FAILURE-LOGIC>"
			+ "</ERROR-MODEL-TYPE></ELEMENTS></EA-PACKAGE></TOP-LEVEL-PACKAGES></EAXML>";

	/**
	 * The TYPE-TREF ends in the type name, which is the only part of it the reader uses.
	 */
	private static String part(String name, String type) {
		return "<ERROR-MODEL-PROTOTYPE><SHORT-NAME>" + name + "</SHORT-NAME><TYPE-TREF>/Brake/" + type
				+ "</TYPE-TREF></ERROR-MODEL-PROTOTYPE>";
	}

	private static String link(String fromPart, String fromPort, String toPart, String toPort) {
		return "<FAULT-FAILURE-PROPAGATION-LINK>" + end("FROM-PORT-IREF", fromPart, fromPort)
				+ end("TO-PORT-IREF", toPart, toPort) + "</FAULT-FAILURE-PROPAGATION-LINK>";
	}

	private static String end(String tag, String part, String port) {
		// Prototype paths all run under /Brake/Sys, even for links inside B, and port paths run
		// under /Brake/T. This works because only last segments matter to the reader.
		String prototype = part == null ? "" : "<ERROR-MODEL-PROTOTYPE-REF>/Brake/Sys/" + part + "</ERROR-MODEL-PROTOTYPE-REF>";
		return "<" + tag + ">" + prototype + "<FAULT-FAILURE-PORT-REF>/Brake/T/" + port
				+ "</FAULT-FAILURE-PORT-REF></" + tag + ">";
	}

	/**
	 * The input is the folder's only file until a conversion writes output, which the second test
	 * relies on.
	 */
	private File writeInput() throws Exception {
		File input = folder.newFile("model.eaxml");
		Files.writeString(input.toPath(), EAXML);
		return input;
	}

	@Test
	public void convertsTheNamedSystemToHiPXML() throws Exception {
		File input = writeInput();
		new ReadEAXML().EAXML2HIPXML(input.getPath(), "Sys");

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(folder.getRoot(), "Brake_OUTPUT.xml"));
		XPath xpath = XPathFactory.newInstance().newXPath();
		String system = "/Model/Perspectives/Perspective/System";
		String a = system + "/Components/Component[Name='a']/Implementations/Current";
		String b = system + "/Components/Component[Name='b']";
		String deviation = b + "/Implementations/Current/FailureData/OutputDeviations/OutputDeviation";
		// Expected values: b's ports come In then Out because in-ports are added first. Line[1]
		// runs from a.o to b.i, and H2 has no Logic. a's o gets "f OR f" and false, since it leads
		// to b.i. b's o has no FailureExpression but leads to out. c's o leads to B's own port o,
		// so it is true too.
		String[] expected = { "Brake", "2", "b.o", "0", "Sys",
				"In i", "Out o",
				"b.i", "a.o", "out", "b.o",
				"A", "f", "f OR f", "false",
				"0", "true", "B", "c", "true" };
		String[] paths = { "/Model/Name", "count(/Model/Hazards/Hazard)", "/Model/Hazards/Hazard[Name='H1']/Logic",
				"count(/Model/Hazards/Hazard[Name='H2']/Logic)", system + "/Name",
				"concat(" + b + "/Ports/Port[1]/Type, ' ', " + b + "/Ports/Port[1]/Name)",
				"concat(" + b + "/Ports/Port[2]/Type, ' ', " + b + "/Ports/Port[2]/Name)",
				system + "/Lines/Line[1]/Connections/Connection/Port",
				system + "/Lines/Line[1]/Connections/Connection/PortExpression",
				system + "/Lines/Line[2]/Connections/Connection/Port",
				system + "/Lines/Line[2]/Connections/Connection/PortExpression",
				a + "/Name", a + "/FailureData/BasicEvents/BasicEvent/Name",
				a + "/FailureData/OutputDeviations/OutputDeviation/FailureExpression",
				a + "/FailureData/OutputDeviations/OutputDeviation/SystemOutport",
				"count(" + deviation + "/FailureExpression)", deviation + "/SystemOutport",
				b + "/Implementations/Current/System/Name",
				b + "/Implementations/Current/System/Components/Component/Name",
				b + "/Implementations/Current/System/Components/Component//SystemOutport" };
		String[] actual = new String[paths.length];
		for (int i = 0; i < paths.length; i++) {
			// evaluate returns a string value, so count(...) yields text such as "2" or "0".
			actual[i] = xpath.evaluate(paths[i], doc);
		}
		assertArrayEquals(expected, actual);
	}

	@Test
	public void unknownSystemWritesNoFile() throws Exception {
		File input = writeInput();
		// Missing is not a type, so nothing is written and only model.eaxml remains.
		new ReadEAXML().EAXML2HIPXML(input.getPath(), "Missing");
		assertEquals(1, folder.getRoot().list().length);
	}
}
