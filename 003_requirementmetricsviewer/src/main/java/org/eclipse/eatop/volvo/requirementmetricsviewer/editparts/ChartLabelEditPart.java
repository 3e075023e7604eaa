package org.eclipse.eatop.volvo.requirementmetricsviewer.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class ChartLabelEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		return new Label();
	}

	// The viewer only shows the charts: no edit policies.
	protected void createEditPolicies() {
	}

}
