/*
 * Parses an EAXML file with DOM, indexes every ERROR-MODEL-TYPE by SHORT-NAME, builds a HiPSModel
 * for the chosen type and passes it to WriteHiPXML. readSystem turns a type's links into lines and
 * its prototypes into components. readComponent looks up each prototype's type in the index,
 * records ports, basic events and output deviations, and calls readSystem again when that type has
 * prototypes of its own. The shared index in types is filled before any system is read, so the
 * recursion can resolve every reference.
 */
package galmedex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the error model of one system from an EAXML file into a HiPSModel and hands it to
 * WriteHiPXML. A reference names its target by the last segment of its path.
 */
public class ReadEAXML {

	// every ERROR-MODEL-TYPE of the file, by its SHORT-NAME
	private Map<String, Element> types = new HashMap<String, Element>();

	/**
	 * A parse failure or an unknown systemName is printed to standard output, and the call returns
	 * without writing anything.
	 */
	public void EAXML2HIPXML(String fileName, String systemName) {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName))
					.getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			System.out.println("Cannot read " + fileName + ": " + e.getMessage());
			return;
		}
		for (Element type : elements(root, "ERROR-MODEL-TYPE")) {
			// A later type with the same SHORT-NAME replaces an earlier one in the map.
			types.put(text(type, "SHORT-NAME"), type);
		}
		if (!types.containsKey(systemName)) {
			System.out.println("No ERROR-MODEL-TYPE named " + systemName + " in " + fileName);
			return;
		}
		
		HiPSModel model = new HiPSModel();
		// The first EA-PACKAGE in document order names the model. With none, get(0) throws
		// IndexOutOfBoundsException.
		model.name = text(elements(root, "EA-PACKAGE").get(0), "SHORT-NAME");
		for (Element hazardElement : elements(root, "HAZARD")) {
			HiPSHazard hazard = new HiPSHazard();
			hazard.name = text(hazardElement, "SHORT-NAME");
			// text gives null for a hazard with no TEXT, so its logic stays null.
			hazard.logic = text(hazardElement, "TEXT");
			model.hazardList.add(hazard);
		}
		model.system = readSystem(types.get(systemName));
		new WriteHiPXML().writeXMLOutput(fileName, model);
	}

	private HiPSSystem readSystem(Element type) {
		HiPSSystem system = new HiPSSystem();
		system.name = text(type, "SHORT-NAME");
		// Lines are read before components because readComponent checks each Out port against this
		// system's lineList.
		for (Element link : elements(type, "FAULT-FAILURE-PROPAGATION-LINK")) {
			HiPSLine line = new HiPSLine();
			line.connection = new HiPSConnection();
			// The TO end becomes the port and the FROM end the expression. For example, a link
			// from b's o to the system port out gives port "out" and expression "b.o".
			line.connection.hipsPort = portPath(link, "TO-PORT-IREF");
			line.connection.hipsPortExpression = portPath(link, "FROM-PORT-IREF");
			system.lineList.add(line);
		}
		for (Element prototype : elements(type, "ERROR-MODEL-PROTOTYPE")) {
			system.componentList.add(readComponent(prototype, system));
		}
		return system;
	}

	private HiPSComponent readComponent(Element prototype, HiPSSystem parent) {
		// The TYPE-TREF path is cut to its last segment to find the type, so /Brake/B selects B.
		Element type = types.get(lastSegment(text(prototype, "TYPE-TREF")));
		HiPSComponent component = new HiPSComponent();
		component.name = text(prototype, "SHORT-NAME");
		HiPSImplementation implementation = new HiPSImplementation();
		// The implementation takes the type's name, while the component takes the prototype's
		// name.
		implementation.name = text(type, "SHORT-NAME");
		component.implementationList.add(implementation);
		
		for (Element inPort : elements(type, "FAULT-IN-PORT")) {
			component.portList.add(port("In", text(inPort, "SHORT-NAME")));
		}
		for (Element fault : elements(type, "INTERNAL-FAULT-PROTOTYPE")) {
			HiPSBasicEvent basicEvent = new HiPSBasicEvent();
			basicEvent.name = text(fault, "SHORT-NAME");
			implementation.failureData.basicEventList.add(basicEvent);
		}
		// FAILURE-LOGIC is read once, and each Out port picks its own statement from it.
		String failureLogic = text(type, "FAILURE-LOGIC");
		for (Element outPort : elements(type, "FAILURE-OUT-PORT")) {
			HiPSPort port = port("Out", text(outPort, "SHORT-NAME"));
			component.portList.add(port);
			HiPSOutputDeviation deviation = new HiPSOutputDeviation();
			deviation.name = port.name;
			// A port with no matching statement, or a type with no FAILURE-LOGIC (as B), gets null
			// here and is marked onlySubsystem.
			deviation.failureLogic = expression(failureLogic, port.name);
			deviation.onlySubsystem = deviation.failureLogic == null;
			deviation.systemOutport = false;
			// The flag turns true when any parent line runs from "<component>.<port>" to an end
			// with no dot. For example, line b.o to out marks b's o.
			for (HiPSLine line : parent.lineList) {
				// a port of the system itself is written without a prototype
				if (line.connection.hipsPortExpression.equals(component.name + "." + port.name)
						&& line.connection.hipsPort.indexOf('.') < 0) {
					deviation.systemOutport = true;
				}
			}
			implementation.failureData.outputDeviationList.add(deviation);
		}
		
		// Only a type with prototypes of its own gets a nested system. That system is built by the
		// same readSystem from this type's links and prototypes.
		if (!elements(type, "ERROR-MODEL-PROTOTYPE").isEmpty()) {
			implementation.system = readSystem(type);
		}
		return component;
	}

	private HiPSPort port(String type, String name) {
		HiPSPort port = new HiPSPort();
		port.type = type;
		port.name = name;
		return port;
	}

	// "<prototype>.<port>" for one end of a link, or "<port>" when it names no prototype
	private String portPath(Element link, String end) {
		// Takes the first IREF for this end, and get(0) throws if the link has none. Both refs are
		// cut to their last segment, so /Brake/Sys/b with /Brake/T/o gives "b.o".
		Element iref = elements(link, end).get(0);
		String port = lastSegment(text(iref, "FAULT-FAILURE-PORT-REF"));
		String prototype = text(iref, "ERROR-MODEL-PROTOTYPE-REF");
		return prototype == null ? port : lastSegment(prototype) + "." + port;
	}

	// the expression of the statement "<port> = <expression>;" in a FAILURE-LOGIC, or null
	private String expression(String failureLogic, String port) {
		if (failureLogic == null) {
			return null;
		}
		// Each ';'-separated statement is matched on the trimmed text left of its first '='. For
		// example, "o = f OR f;" for port o gives "f OR f". The check equals > 0 skips statements
		// with no '=' or a leading '='.
		for (String statement : failureLogic.split(";")) {
			int equals = statement.indexOf('=');
			if (equals > 0 && statement.substring(0, equals).trim().equals(port)) {
				return statement.substring(equals + 1).trim();
			}
		}
		return null;
	}

	private String lastSegment(String reference) {
		// With no '/', lastIndexOf gives -1 and the whole reference is kept.
		return reference.substring(reference.lastIndexOf('/') + 1);
	}

	// the text of the first element with this tag under parent, or null when there is none
	private String text(Element parent, String tag) {
		// getElementsByTagName searches all descendants, not only direct children, in document
		// order.
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	/**
	 * Copies every descendant with this tag into a list in document order. The cast holds because
	 * getElementsByTagName returns only Element nodes.
	 */
	private List<Element> elements(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}
}
