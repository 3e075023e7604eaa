/*
 * Checks that GraphicalPartFactory creates the matching edit part class for each model type, sets
 * the model on the part, and returns null for any other object.
 */
package org.eclipse.eatop.volvo.requirementmetricsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
import org.junit.Test;

public class GraphicalPartFactoryTest {

	@Test
	public void eachModelGetsItsOwnEditPart() {
		GraphicalPartFactory factory = new GraphicalPartFactory();
		// models and parts pair by index, and the parent argument is always null, so creation is
		// tested without a parent part.
		Object[] models = { new PieChartModel(), new PiePieceModel(), new BarChartModel(),
				new BarChartModel.BarModel(), new ChartLabelModel() };
		Class<?>[] parts = { PieChartEditPart.class, PiePieceEditPart.class, BarChartEditPart.class,
				BarEditPart.class, ChartLabelEditPart.class };
		for (int i = 0; i < models.length; i++) {
			EditPart part = factory.createEditPart(null, models[i]);
			assertEquals(parts[i], part.getClass());
			// assertSame requires the part to hold the very model instance passed in.
			assertSame(models[i], part.getModel());
		}
		// A String matches no model class, so the factory returns null.
		assertNull(factory.createEditPart(null, "other"));
	}
}
