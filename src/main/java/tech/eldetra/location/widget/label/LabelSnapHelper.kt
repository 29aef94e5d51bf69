package tech.eldetra.location.widget.label

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the date labels so that one label rests in the centre, where CenterLayoutManager scrolls
 * a tapped label.
 */
class LabelSnapHelper : LinearSnapHelper()
