/*
 * Marker view for the current club card; it adds nothing to BaseView.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view

import bramerex.ru.fitnesskit.base.BaseView

interface CurrentClubCardView : BaseView
