/*
 * GEF edit part whose figure is a plain container with an XYLayout, so its children are placed by
 * explicit bounds. It installs no edit policies.
 */
package org.eclipse.eatop.volvo.requirementmetricsviewer.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class PieChartEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		Figure figure = new Figure();
		figure.setLayoutManager(new XYLayout());
		return figure;
	}

	// The viewer only shows the charts: no edit policies.
	protected void createEditPolicies() {
	}

}
