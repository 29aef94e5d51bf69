package tech.eldetra.location;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty marker class carrying the data binding build annotation.
 */
@BindingBuildInfo
public class BindingMarker {
}
