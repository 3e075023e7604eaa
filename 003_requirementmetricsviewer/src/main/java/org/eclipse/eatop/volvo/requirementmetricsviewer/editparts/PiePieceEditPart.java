package org.eclipse.eatop.volvo.requirementmetricsviewer.editparts;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class PiePieceEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		return new Ellipse();
	}

	// The viewer only shows the charts: no edit policies.
	protected void createEditPolicies() {
	}

}
