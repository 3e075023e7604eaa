package org.eclipse.eatop.volvo.requirementmetricsviewer.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class BarChartEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		// bars stand side by side
		Figure figure = new Figure();
		figure.setLayoutManager(new FlowLayout(true));
		return figure;
	}

	// The viewer only shows the charts: no edit policies.
	protected void createEditPolicies() {
	}

}
