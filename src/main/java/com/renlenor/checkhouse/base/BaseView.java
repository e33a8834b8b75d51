/*
 * Marker interface with no methods, used as the view type presenters attach to.
 */
package com.renlenor.checkhouse.base;

public interface BaseView {
}
