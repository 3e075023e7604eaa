package org.eclipse.eatop.volvo.requirementmetricsviewer.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class BarEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		return new RectangleFigure();
	}

	// The viewer only shows the charts: no edit policies.
	protected void createEditPolicies() {
	}

}
