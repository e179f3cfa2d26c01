/*
 * An unchanged LinearSnapHelper, so it snaps the item nearest the center into the center.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import androidx.recyclerview.widget.LinearSnapHelper

class CarouselSnapHelper : LinearSnapHelper()
