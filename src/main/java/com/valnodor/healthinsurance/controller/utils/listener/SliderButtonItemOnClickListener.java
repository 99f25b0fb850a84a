/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface SliderButtonItemOnClickListener {
}
