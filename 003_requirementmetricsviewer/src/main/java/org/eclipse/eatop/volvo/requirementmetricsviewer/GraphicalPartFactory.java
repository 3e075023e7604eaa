/*
 * Maps each chart model object (pie chart, pie piece, bar chart, bar, chart label) to a new GEF
 * edit part of the matching kind, so a GEF viewer can build its edit parts from the models it is
 * given.
 */
package org.eclipse.eatop.volvo.requirementmetricsviewer;

import org.eclipse.eatop.volvo.requirementmetricsviewer.editparts.BarChartEditPart;
import org.eclipse.eatop.volvo.requirementmetricsviewer.editparts.BarEditPart;
import org.eclipse.eatop.volvo.requirementmetricsviewer.editparts.ChartLabelEditPart;
import org.eclipse.eatop.volvo.requirementmetricsviewer.editparts.PieChartEditPart;
import org.eclipse.eatop.volvo.requirementmetricsviewer.editparts.PiePieceEditPart;
import org.eclipse.eatop.volvo.requirementmetricsviewer.models.BarChartModel;
import org.eclipse.eatop.volvo.requirementmetricsviewer.models.ChartLabelModel;
import org.eclipse.eatop.volvo.requirementmetricsviewer.models.PieChartModel;
import org.eclipse.eatop.volvo.requirementmetricsviewer.models.PiePieceModel;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class GraphicalPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart iContext, Object iModel) {
		AbstractGraphicalEditPart part = null;
		// Model types are tested in this fixed order and the first match wins; any other model
		// type leaves part null.
		if (iModel instanceof PieChartModel)
			part = new PieChartEditPart();
		else if (iModel instanceof PiePieceModel)
			part = new PiePieceEditPart();
		else if (iModel instanceof BarChartModel)
			part = new BarChartEditPart();
		else if (iModel instanceof BarChartModel.BarModel)
			part = new BarEditPart();
		else if (iModel instanceof ChartLabelModel)
			part = new ChartLabelEditPart();
		
		// The model is attached only when a part was created, so the new part can reach the chart
		// data it shows.
		if (part != null)
			part.setModel(iModel);
		// For an unrecognised model this returns null.
		return part;
	}

}
