/*
 * Base for nodes built from an XML DOM node. The constructor passes any non-null node to the
 * subclass's parseNode.
 */
package com.obririx.entity;

import com.obririx.utils.net.FileBrowserModel;

import org.w3c.dom.Node;

public abstract class FileBrowserNode {

	/**
	 * parseNode runs inside the superclass constructor, before subclass field initializers, so it
	 * must not rely on them. A null node skips parsing.
	 */
	protected FileBrowserNode(Node node) throws FileBrowserModel.ModelException {
		if(node != null) {
			parseNode(node);
		}
	}
	
	protected abstract void parseNode(Node node) throws FileBrowserModel.ModelException;
}
