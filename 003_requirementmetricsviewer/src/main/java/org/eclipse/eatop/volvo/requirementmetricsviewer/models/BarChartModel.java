/*
 * Empty model class mapped to BarChartEditPart; nested BarModel maps to BarEditPart.
 */
package org.eclipse.eatop.volvo.requirementmetricsviewer.models;

public class BarChartModel {

	public static class BarModel {

	}

}
