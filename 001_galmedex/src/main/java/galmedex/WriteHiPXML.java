/*
 * Turns an in-memory HiPS model into an XML document and writes it to "<model name>_OUTPUT.xml" in
 * the input file's directory. writeXMLOutput creates one DOM Document. The private print helpers
 * each build a detached Element for one part of the model and return it for the caller to attach.
 * The resulting tree is Model > Name, Hazards, Perspectives > Perspective "Default" > System,
 * where a System holds Components and Lines. Because an implementation may hold its own System,
 * printSystemXML and printImplementationXML call each other down through nested subsystems. Parser
 * and transformer errors are printed and swallowed, so the file may not be written.
 */
package galmedex;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WriteHiPXML {
	
	/**
	 * Holds no state and only prints a status line, so one instance can write any number of
	 * models.
	 */
	public WriteHiPXML(){
		
		System.out.println("Writing HiPXML");
	}
	
	public void writeXMLOutput(String fileName, HiPSModel hipsModel) {
		// The output goes in the input file's directory; for a bare file name, the current one.
		String filePath = new File(fileName).getAbsoluteFile().getParent();
		// The model name is used twice: as the text of the root Name element and as the prefix of
		// the output file name.
		String modelName = hipsModel.getName();
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;
			docBuilder = docFactory.newDocumentBuilder();
			
			// root elements
			Document doc = docBuilder.newDocument();
			// A DOM Document takes a single root element, so every later part of the output hangs
			// under this Model element.
			Element rootElement = printModelXML(doc, hipsModel);
			doc.appendChild(rootElement);
			
			//This portion creates "Hazards" tag and add these tags in model XML
			HiPSSystem hipsSystem = hipsModel.getSystem();
			// Appended even when the model has no hazards, which yields an empty Hazards element.
			Element hazardsElement = printHazards(doc, hipsModel);
			rootElement.appendChild(hazardsElement);
			
			//This creates "Perspectives" tag and add them in Model
			Element perspectives = doc.createElement("Perspectives");
			rootElement.appendChild(perspectives);
			
			//This creates "Perspective" tag and add it in "Perspectives"
			Element perspective = doc.createElement("Perspective");
			// Only one perspective is written, always named "Default", and the whole top-level
			// system goes under it.
			Element perName = doc.createElement("Name");
			perName.appendChild(doc.createTextNode("Default"));
			
			rootElement.appendChild(perspectives);
			
			//This creates the "System" element of the model
			Element systemElement = printSystemXML(doc, hipsSystem);
			
			// Name is appended before System here, which fixes their order inside Perspective.
			perspective.appendChild(perName);
			perspective.appendChild(systemElement);
			perspectives.appendChild(perspective);
			
			// write the content into xml file
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			// A Transformer made without a stylesheet copies the DOM unchanged, and no output
			// properties are set, so the default XML serialisation is used.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			File dir = new File(filePath);
			
			// For example, an input under H:\x with model name "BBW" produces H:\x\BBW_OUTPUT.xml.
			StreamResult result = new StreamResult(new File(dir, modelName + "_OUTPUT.xml"));
			transformer.transform(source, result);
			System.out.println("HIPXML file successfully created");

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		}

	}
	/**
	 * Builds just the Model root and its Name child; writeXMLOutput appends Hazards and
	 * Perspectives afterwards.
	 */
	private Element printModelXML(Document doc, HiPSModel model) {
		Element rootElement = doc.createElement("Model");
		Element name = doc.createElement("Name");
		rootElement.appendChild(name);
		String modelName = model.getName();
		name.appendChild(doc.createTextNode(modelName));
		return rootElement;
	}
	
	private Element printHazards(Document doc, HiPSModel hModel) {
		Element hazards = doc.createElement("Hazards");
		// Both branches return the same element, so an empty hazard list gives an empty Hazards
		// element.
		if (hModel.getHazardList().size() > 0) {
			for (int i = 0; i < hModel.getHazardList().size(); i++) {
				Element hazard = doc.createElement("Hazard");
				// Name and Logic are each optional: a null value leaves that child out, and a
				// hazard with neither becomes an empty Hazard element.
				if (hModel.getHazardList().get(i).getName() != null) {
					Element hazardName = doc.createElement("Name");
					hazardName.appendChild(doc.createTextNode(hModel.getHazardList().get(i).getName()));
					hazard.appendChild(hazardName);
				}
				if (hModel.getHazardList().get(i).getLogic() != null) {
					Element hazardLogic = doc.createElement("Logic");
					hazardLogic.appendChild(doc.createTextNode(hModel.getHazardList().get(i).getLogic()));
					hazard.appendChild(hazardLogic);
				}
				hazards.appendChild(hazard);
			}
			return hazards;
		}

		return hazards;
	}

	/**
	 * Writes Name first, then Components, then Lines, leaving out each container whose list is
	 * empty. It is called for the top-level system and again for every implementation's subsystem,
	 * so the XML nesting follows the model's depth.
	 */
	private Element printSystemXML(Document doc, HiPSSystem hipsSystem) {
		Element hsystemEle = doc.createElement("System");
		Element hsystemName = doc.createElement("Name");
		hsystemEle.appendChild(hsystemName);
		hsystemName.appendChild(doc.createTextNode(hipsSystem.getName()));
		
		// add Components tag
		if (hipsSystem.getComponentList().size() > 0) {
			Element componentsEle = doc.createElement("Components");
			for (int i = 0; i < hipsSystem.getComponentList().size(); i++) {
				HiPSComponent comp = hipsSystem.componentList.get(i);
				Element compEle = printComponentXML(doc, comp);
				componentsEle.appendChild(compEle);
			}
			hsystemEle.appendChild(componentsEle);
		}
		//add Lines tag
		if (hipsSystem.getLineList().size() > 0) {
			Element linesEle = doc.createElement("Lines");
			for (int j = 0; j < hipsSystem.getLineList().size(); j++) {
				HiPSLine hipsLine = hipsSystem.getLineList().get(j);
				Element lineEle = printLineXML(doc, hipsLine);
				linesEle.appendChild(lineEle);
			}
			hsystemEle.appendChild(linesEle);
		}
	
		return hsystemEle;
	}
	
	// This creates component
	private Element printComponentXML(Document doc, HiPSComponent hipsComp) {
		// Ports come before Implementations, and each container is written only when its list is
		// non-empty.
		Element hcompEle = doc.createElement("Component");
		Element hcompName = doc.createElement("Name");
		hcompEle.appendChild(hcompName);
		hcompName.appendChild(doc.createTextNode(hipsComp.getName()));
		// create ports for current component
		if (hipsComp.getPortList().size() > 0) {
			Element portsEle = doc.createElement("Ports");
			for (int p = 0; p < hipsComp.getPortList().size(); p++) {
				HiPSPort hipsPort = hipsComp.getPortList().get(p);
				Element portEle = printPortXML(doc, hipsPort);
				portsEle.appendChild(portEle);
			}
			hcompEle.appendChild(portsEle);
		}
		if (hipsComp.getImplementationList().size() > 0) {
			Element implEle = doc.createElement("Implementations");
			for (int im = 0; im < hipsComp.getImplementationList().size(); im++) {
				HiPSImplementation hipsImp = hipsComp.getImplementationList().get(im);
				Element currentEle = printImplementationXML(doc, hipsImp);
				implEle.appendChild(currentEle);
			}
			hcompEle.appendChild(implEle);
		}
		return hcompEle;
	}
	// this creates line
	private Element printLineXML(Document doc, HiPSLine line) {
		// Default "OR" and Type "Directed" are fixed for every line; only the connection's port
		// and port expression come from the model.
		Element hLineEle = doc.createElement("Line");
		// create Default tag
		Element hLineDefault = doc.createElement("Default");
		hLineDefault.appendChild(doc.createTextNode("OR"));
		// create Type tag
		Element hLineType = doc.createElement("Type");
		hLineType.appendChild(doc.createTextNode("Directed"));
		// add Default and Type to the Line
		hLineEle.appendChild(hLineDefault);
		hLineEle.appendChild(hLineType);
		// create Connection Elements
		Element hLineConnections = doc.createElement("Connections");
			// single connection of the line
			Element hLineConnection = doc.createElement("Connection");
			// Exactly one Connection is written per line, taken from line.getConnection().
			Element hLinePort = doc.createElement("Port");
			Element hLinePortExpression = doc.createElement("PortExpression");
			hLinePort.appendChild(doc.createTextNode(line.getConnection().getHipsPort()));
			hLinePortExpression.appendChild(doc.createTextNode(line.getConnection().getHipsPortExpression()));
			hLineConnection.appendChild(hLinePort);
			hLineConnection.appendChild(hLinePortExpression);
			
		hLineConnections.appendChild(hLineConnection);
		hLineEle.appendChild(hLineConnections);
		return hLineEle;
	}

	// this creates component ports
	private Element printPortXML(Document doc, HiPSPort port) {
		// Type is appended before Name, so that is their order in every Port element.
		Element hPortEle = doc.createElement("Port");
		Element portType = doc.createElement("Type");
		Element portName = doc.createElement("Name");
		portType.appendChild(doc.createTextNode(port.getType()));
		portName.appendChild(doc.createTextNode(port.getName()));
		hPortEle.appendChild(portType);
		hPortEle.appendChild(portName);
		return hPortEle;
	}

	/**
	 * Implementations class - Current 
	 */
	private Element printImplementationXML(Document doc, HiPSImplementation implementation) {
		// Each implementation is written as a "Current" element. Its HBlockType is always "Both",
		// and FailureData is always present even when both of its lists are empty.
		Element hCurrentEle = doc.createElement("Current");
		// add name to Implementation
		Element hCurrentName = doc.createElement("Name");
		hCurrentName.appendChild(doc.createTextNode(implementation.name));
		hCurrentEle.appendChild(hCurrentName);
		
		// Adding HBlockType
		Element HBlockType = doc.createElement("HBlockType");
		HBlockType.appendChild(doc.createTextNode("Both"));
		hCurrentEle.appendChild(HBlockType);
		// Add Failure Data class
		Element fdEle = doc.createElement("FailureData");
		// FailureData is attached before it is filled; DOM children added later still appear in
		// the output.
		hCurrentEle.appendChild(fdEle);
		// Add basic events to Failure Data
		if (implementation.getFailureData().getBasicEventList().size() > 0) {
			Element basicEventsEle = doc.createElement("BasicEvents");
			for (int b = 0; b < implementation.getFailureData().getBasicEventList().size(); b++) {
				Element beEle = doc.createElement("BasicEvent");
				Element beEleName = doc.createElement("Name");
				beEleName.appendChild(
						doc.createTextNode(implementation.getFailureData().getBasicEventList().get(b).getName()));
				beEle.appendChild(beEleName);
				basicEventsEle.appendChild(beEle);
			} 
			fdEle.appendChild(basicEventsEle);
		}
		
		// Add Output deviations to Failure Data
		if (implementation.getFailureData().getOutputDeviationList().size() > 0) {
			Element ODsEle = doc.createElement("OutputDeviations");
			for (int i = 0; i < implementation.getFailureData().getOutputDeviationList().size(); i++) {
				Element ODEle = doc.createElement("OutputDeviation");
				Element ODEleName = doc.createElement("Name");
				ODEleName.appendChild(
						doc.createTextNode(implementation.getFailureData().getOutputDeviationList().get(i).getName()));
				Element ODEleSystemOutport = doc.createElement("SystemOutport");
				ODEleSystemOutport.appendChild(doc.createTextNode(
						implementation.getFailureData().getOutputDeviationList().get(i).getSystemOutport().toString()));
				// FailureExpression is written only when getOnlySubsystem() is false. Since it is
				// appended before Name and SystemOutport, it comes first in that OutputDeviation.
				if (!(implementation.getFailureData().getOutputDeviationList().get(i).getOnlySubsystem())) {
					Element ODEleFailureLogic = doc.createElement("FailureExpression");
					ODEleFailureLogic.appendChild(
							doc.createTextNode(implementation.getFailureData().getOutputDeviationList().get(i).getFailureLogic()));
					ODEle.appendChild(ODEleFailureLogic);
				}
				ODEle.appendChild(ODEleName);
				ODEle.appendChild(ODEleSystemOutport);
				ODsEle.appendChild(ODEle);
			}
			fdEle.appendChild(ODsEle);
		}

		// Add the subsystem (if any) of the current implementation
		if (implementation.getSystem() != null) {
			// This recursion back into printSystemXML is how nested subsystems, with their own
			// components and lines, end up inside the implementation.
			Element implSystemEle = printSystemXML(doc, implementation.getSystem());
			hCurrentEle.appendChild(implSystemEle);
		}
		return hCurrentEle;
	}
}
