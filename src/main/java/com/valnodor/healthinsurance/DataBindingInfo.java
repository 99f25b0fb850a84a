/*
 * Empty marker class that carries the @BindingBuildInfo data-binding annotation.
 */
package com.valnodor.healthinsurance;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
