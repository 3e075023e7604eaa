/*
 * Empty model class that the part factory maps to PiePieceEditPart.
 */
package org.eclipse.eatop.volvo.requirementmetricsviewer.models;

public class PiePieceModel {

}
