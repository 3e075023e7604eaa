/*
 * Pairs an EMF EClass with an EObject in a mutable holder; both fields stay null until their
 * setters run.
 */
package org.eclipse.eatop.volvo.fmuimport.popup.actions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class TreeNode {
	
    /**
     * Package-private, so same-package code can write it directly; nothing checks that it matches
     * nodeObject's own class.
     */
    EClass nodeType;
    EObject nodeObject;
    
	public TreeNode() {
	}
	
	public EClass getNodeType() {
		return nodeType;
	}
	
	public EObject getNodeObject() {
		return nodeObject;
	}

	public void setNodeType(EClass nodeType) {
		this.nodeType = nodeType;
	}
	
	public void setNodeObject(EObject nodeObject) {
		this.nodeObject = nodeObject;
	}

}
