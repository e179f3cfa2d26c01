/*
 * Maps Android layout resource ids to the data-binding classes that bind their inflated views, and
 * maps view tag strings back to layout ids. The static table INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a local number from 1 to 61. getDataBinder switches on that number, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * *BindingImpl. getLayoutId runs the reverse path through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable-variable ids through InnerBrLookup. All three tables are
 * filled once in static initializers and only read afterwards, so a layout must have a constant,
 * an entry in each layout table and a switch case, all kept in step.
 */
package bramerex.ru.fitnesskit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bramerex.ru.fitnesskit.databinding.ComponentBackItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCenteredTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCheckboxBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCommonDebtItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentEmptyDividerBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentEmptySpaceBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentExitButtonBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFilterCostBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundClientItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFreezeRemainBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFullDividerBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItem2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemHalfHeightBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentIconTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentNewsDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentPersonalLessonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentPriceElementItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentProfileBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentProfileView2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentRecyclerViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentScheduledGroupLessonBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServiceBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServiceTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServicesItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentSolidDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStartMarginDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStatisticsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimePickerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimetableBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimetableV2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleCheckboxItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTotalSumItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTrainingItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionDateBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionItem2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.CurrentClubCardFragmentBindingImpl;
import bramerex.ru.fitnesskit.databinding.DashedDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.PersonalAppointmentTrainerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.SelectClubItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.SelectorViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentSelectorViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentTitleBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentTitlePlusBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentTrainerItemViewBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper that keeps no instance state, so every
 * instance behaves the same and every lookup goes through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder treats 0 as "layout not handled here", so no layout may be given 0.
   * Each constant must also be unique, since the switch in getDataBinder branches on these values.
   */
  private static final int LAYOUT_COMPONENTBACKITEM = 1;

  private static final int LAYOUT_COMPONENTCENTEREDTITLEITEM = 2;

  private static final int LAYOUT_COMPONENTCHECKBOX = 3;

  private static final int LAYOUT_COMPONENTCLUBCARDITEM = 4;

  private static final int LAYOUT_COMPONENTCOMMONDEBTITEM = 5;

  private static final int LAYOUT_COMPONENTDEBT = 6;

  private static final int LAYOUT_COMPONENTDEBTSITEM = 7;

  private static final int LAYOUT_COMPONENTDEFAULTBUTTONITEM = 8;

  private static final int LAYOUT_COMPONENTDEPOSIT = 9;

  private static final int LAYOUT_COMPONENTDEPOSITINFOITEM = 10;

  private static final int LAYOUT_COMPONENTDEPOSITLISTITEM = 11;

  private static final int LAYOUT_COMPONENTEMPTYDIVIDER = 12;

  private static final int LAYOUT_COMPONENTEMPTYSPACE = 13;

  private static final int LAYOUT_COMPONENTEXITBUTTON = 14;

  private static final int LAYOUT_COMPONENTFILTERCOST = 15;

  private static final int LAYOUT_COMPONENTFOUNDCLIENTITEM = 16;

  private static final int LAYOUT_COMPONENTFOUNDITEM = 17;

  private static final int LAYOUT_COMPONENTFREEZEREMAIN = 18;

  private static final int LAYOUT_COMPONENTFULLDIVIDER = 19;

  private static final int LAYOUT_COMPONENTHEADERITEM = 20;

  private static final int LAYOUT_COMPONENTHEADERITEM2 = 21;

  private static final int LAYOUT_COMPONENTHEADERITEMHALFHEIGHT = 22;

  private static final int LAYOUT_COMPONENTICONTITLEITEM = 23;

  private static final int LAYOUT_COMPONENTMEMBERSHIP = 24;

  private static final int LAYOUT_COMPONENTMEMBERSHIPINFOITEM = 25;

  private static final int LAYOUT_COMPONENTNEWSDESCRIPTIONITEM = 26;

  private static final int LAYOUT_COMPONENTNEWSDIVIDERITEM = 27;

  private static final int LAYOUT_COMPONENTNEWSMEDIAITEM = 28;

  private static final int LAYOUT_COMPONENTNEWSTITLEITEM = 29;

  private static final int LAYOUT_COMPONENTPERSONALLESSONITEM = 30;

  private static final int LAYOUT_COMPONENTPRICEELEMENTITEM = 31;

  private static final int LAYOUT_COMPONENTPROFILE = 32;

  private static final int LAYOUT_COMPONENTPROFILEVIEW2 = 33;

  private static final int LAYOUT_COMPONENTRECYCLERVIEW = 34;

  private static final int LAYOUT_COMPONENTSCHEDULEDGROUPLESSON = 35;

  private static final int LAYOUT_COMPONENTSERVICE = 36;

  /**
   * Value 38 is declared ahead of 37 on the next line. Only the values matter: the services-item
   * layout (38) and the service-title layout (37) each get their own table entry and switch case.
   */
  private static final int LAYOUT_COMPONENTSERVICESITEM = 38;

  private static final int LAYOUT_COMPONENTSERVICETITLEITEM = 37;

  private static final int LAYOUT_COMPONENTSINGLEIMAGEITEM = 39;

  private static final int LAYOUT_COMPONENTSOLIDDIVIDERITEM = 40;

  private static final int LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM = 41;

  private static final int LAYOUT_COMPONENTSTATISTICSITEM = 42;

  private static final int LAYOUT_COMPONENTTIMEPICKERITEM = 43;

  private static final int LAYOUT_COMPONENTTIMETABLE = 44;

  private static final int LAYOUT_COMPONENTTIMETABLEV2 = 45;

  private static final int LAYOUT_COMPONENTTITLECHECKBOXITEM = 46;

  private static final int LAYOUT_COMPONENTTITLEVALUEITEM = 47;

  private static final int LAYOUT_COMPONENTTOTALSUMITEM = 48;

  private static final int LAYOUT_COMPONENTTRAININGITEM = 49;

  private static final int LAYOUT_COMPONENTTRANSACTIONDATE = 50;

  private static final int LAYOUT_COMPONENTTRANSACTIONITEM = 51;

  private static final int LAYOUT_COMPONENTTRANSACTIONITEM2 = 52;

  /**
   * These constants are private, so nothing outside this class depends on the numbers. Renumbering
   * only requires the put calls and the switch cases to stay in step with them.
   */
  private static final int LAYOUT_CURRENTCLUBCARDFRAGMENT = 53;

  private static final int LAYOUT_DASHEDDIVIDERITEM = 54;

  private static final int LAYOUT_PERSONALAPPOINTMENTTRAINERITEM = 55;

  private static final int LAYOUT_SELECTCLUBITEM = 56;

  private static final int LAYOUT_SELECTORVIEW = 57;

  private static final int LAYOUT_SURGUTCOMPONENTSELECTORVIEW = 58;

  private static final int LAYOUT_SURGUTCOMPONENTTITLE = 59;

  private static final int LAYOUT_SURGUTCOMPONENTTITLEPLUS = 60;

  /**
   * Highest local number. It equals the count of layouts, and that count also sizes both layout
   * lookup tables at 61.
   */
  private static final int LAYOUT_SURGUTCOMPONENTTRAINERITEMVIEW = 61;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 61 matches the 61 put calls, so the array need not grow while the static block runs. A layout
   * id missing from here reads back as 0, and getDataBinder then returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The order of the put calls does not matter, because SparseIntArray keeps its keys sorted
    // itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_back_item, LAYOUT_COMPONENTBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_centered_title_item, LAYOUT_COMPONENTCENTEREDTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_checkbox, LAYOUT_COMPONENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_club_card_item, LAYOUT_COMPONENTCLUBCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_common_debt_item, LAYOUT_COMPONENTCOMMONDEBTITEM);
    // component_debt and component_debts_item, on the next line, get the separate numbers 6 and 7.
    // A resource id must not be put twice, or the later put would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_debt, LAYOUT_COMPONENTDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_debts_item, LAYOUT_COMPONENTDEBTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_default_button_item, LAYOUT_COMPONENTDEFAULTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit, LAYOUT_COMPONENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit_info_item, LAYOUT_COMPONENTDEPOSITINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit_list_item, LAYOUT_COMPONENTDEPOSITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_empty_divider, LAYOUT_COMPONENTEMPTYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_empty_space, LAYOUT_COMPONENTEMPTYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_exit_button, LAYOUT_COMPONENTEXITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_filter_cost, LAYOUT_COMPONENTFILTERCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_found_client_item, LAYOUT_COMPONENTFOUNDCLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_found_item, LAYOUT_COMPONENTFOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_freeze_remain, LAYOUT_COMPONENTFREEZEREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_full_divider, LAYOUT_COMPONENTFULLDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item, LAYOUT_COMPONENTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item2, LAYOUT_COMPONENTHEADERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item_half_height, LAYOUT_COMPONENTHEADERITEMHALFHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_icon_title_item, LAYOUT_COMPONENTICONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_membership, LAYOUT_COMPONENTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_membership_info_item, LAYOUT_COMPONENTMEMBERSHIPINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_news_description_item, LAYOUT_COMPONENTNEWSDESCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_news_divider_item, LAYOUT_COMPONENTNEWSDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_news_media_item, LAYOUT_COMPONENTNEWSMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_news_title_item, LAYOUT_COMPONENTNEWSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_personal_lesson_item, LAYOUT_COMPONENTPERSONALLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_price_element_item, LAYOUT_COMPONENTPRICEELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_profile, LAYOUT_COMPONENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_profile_view2, LAYOUT_COMPONENTPROFILEVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recycler_view, LAYOUT_COMPONENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_scheduled_group_lesson, LAYOUT_COMPONENTSCHEDULEDGROUPLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_service, LAYOUT_COMPONENTSERVICE);
    // Service-title maps to 37 and services-item to 38 here. This follows the constants' values
    // rather than the order in which they are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_service_title_item, LAYOUT_COMPONENTSERVICETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_services_item, LAYOUT_COMPONENTSERVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_single_image_item, LAYOUT_COMPONENTSINGLEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_solid_divider_item, LAYOUT_COMPONENTSOLIDDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_start_margin_divider_item, LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_statistics_item, LAYOUT_COMPONENTSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_time_picker_item, LAYOUT_COMPONENTTIMEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_timetable, LAYOUT_COMPONENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_timetable_v2, LAYOUT_COMPONENTTIMETABLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_title_checkbox_item, LAYOUT_COMPONENTTITLECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_title_value_item, LAYOUT_COMPONENTTITLEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_total_sum_item, LAYOUT_COMPONENTTOTALSUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_training_item, LAYOUT_COMPONENTTRAININGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_date, LAYOUT_COMPONENTTRANSACTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_item, LAYOUT_COMPONENTTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_item2, LAYOUT_COMPONENTTRANSACTIONITEM2);
    // current_club_card_fragment is bound through the same path as the item layouts; the mapper
    // treats all 61 layouts the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_club_card_fragment, LAYOUT_CURRENTCLUBCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashed_divider_item, LAYOUT_DASHEDDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_appointment_trainer_item, LAYOUT_PERSONALAPPOINTMENTTRAINERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_club_item, LAYOUT_SELECTCLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_view, LAYOUT_SELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_selector_view, LAYOUT_SURGUTCOMPONENTSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_title, LAYOUT_SURGUTCOMPONENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_title_plus, LAYOUT_SURGUTCOMPONENTTITLEPLUS);
    // Last of 61 entries. A new layout handled by this mapper needs a line here, a line in
    // InnerLayoutIdLookup and a switch case, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_trainer_item_view, LAYOUT_SURGUTCOMPONENTTRAINERITEMVIEW);
  }

  /**
   * Builds the binding object for a single inflated root view. The layout id is first turned into
   * a local number; 0 means the layout is not handled here, and the method returns null. For a
   * handled layout the view must carry its tag: a null tag throws RuntimeException, and any other
   * wrong tag throws IllegalArgumentException naming the layout and the tag received. Example:
   * R.layout.component_debt gives 6, the tag "layout/component_debt_0" matches, and a new
   * ComponentDebtBindingImpl(component, view) is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Local number from 1 to 61, or 0 when layoutId is absent from the table, since
    // SparseIntArray.get returns 0 for unknown keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for handled layouts, so an untagged view of an unknown layout yields
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      // Read once and reused by both the case comparison and the error message of whichever branch
      // runs.
      final Object tag = view.getTag();
      // A missing tag is treated as a hard failure and thrown as an unchecked exception before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one literal string and then either returns a new binding or
      // throws; no case falls through. A local number with no case would leave the switch and
      // reach the final return null.
      switch(localizedLayoutId) {
        // Case label 1. The value put for R.layout.component_back_item in the static block must
        // equal this constant for this branch to be reached.
        case  LAYOUT_COMPONENTBACKITEM: {
          // The literal is on the left of equals, so a tag that is not a String, such as an
          // Integer, compares false instead of causing a ClassCastException, and leads to the
          // IllegalArgumentException below. The _0 suffix is part of the expected tag, so
          // "layout/component_back_item_1" would be rejected.
          if ("layout/component_back_item_0".equals(tag)) {
            // Built from the caller's component and view. The mapper keeps no reference to it, so
            // each call returns a fresh object.
            return new ComponentBackItemBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a wrong tag
          // object appears through its toString in the error.
          throw new IllegalArgumentException("The tag for component_back_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCENTEREDTITLEITEM: {
          if ("layout/component_centered_title_item_0".equals(tag)) {
            return new ComponentCenteredTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_centered_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCHECKBOX: {
          if ("layout/component_checkbox_0".equals(tag)) {
            return new ComponentCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCLUBCARDITEM: {
          if ("layout/component_club_card_item_0".equals(tag)) {
            return new ComponentClubCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_club_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMONDEBTITEM: {
          if ("layout/component_common_debt_item_0".equals(tag)) {
            return new ComponentCommonDebtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_common_debt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEBT: {
          if ("layout/component_debt_0".equals(tag)) {
            return new ComponentDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debt is invalid. Received: " + tag);
        }
        // component_debt (6) and component_debts_item (7) each need their own exact tag. A view
        // tagged "layout/component_debt_0" passed with the debts_item layout id reaches this case
        // and throws.
        case  LAYOUT_COMPONENTDEBTSITEM: {
          if ("layout/component_debts_item_0".equals(tag)) {
            return new ComponentDebtsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEFAULTBUTTONITEM: {
          if ("layout/component_default_button_item_0".equals(tag)) {
            return new ComponentDefaultButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_default_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSIT: {
          if ("layout/component_deposit_0".equals(tag)) {
            return new ComponentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITINFOITEM: {
          if ("layout/component_deposit_info_item_0".equals(tag)) {
            return new ComponentDepositInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITLISTITEM: {
          if ("layout/component_deposit_list_item_0".equals(tag)) {
            return new ComponentDepositListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEMPTYDIVIDER: {
          if ("layout/component_empty_divider_0".equals(tag)) {
            return new ComponentEmptyDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_empty_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEMPTYSPACE: {
          if ("layout/component_empty_space_0".equals(tag)) {
            return new ComponentEmptySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_empty_space is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEXITBUTTON: {
          if ("layout/component_exit_button_0".equals(tag)) {
            return new ComponentExitButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_exit_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFILTERCOST: {
          if ("layout/component_filter_cost_0".equals(tag)) {
            return new ComponentFilterCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filter_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDCLIENTITEM: {
          if ("layout/component_found_client_item_0".equals(tag)) {
            return new ComponentFoundClientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_client_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDITEM: {
          if ("layout/component_found_item_0".equals(tag)) {
            return new ComponentFoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFREEZEREMAIN: {
          if ("layout/component_freeze_remain_0".equals(tag)) {
            return new ComponentFreezeRemainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_freeze_remain is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFULLDIVIDER: {
          if ("layout/component_full_divider_0".equals(tag)) {
            return new ComponentFullDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_full_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTHEADERITEM: {
          if ("layout/component_header_item_0".equals(tag)) {
            return new ComponentHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item is invalid. Received: " + tag);
        }
        // header_item2 has its own constant, 21, and its own tag string. A view tagged for
        // component_header_item is not accepted here, because equals compares whole strings, not
        // prefixes.
        case  LAYOUT_COMPONENTHEADERITEM2: {
          if ("layout/component_header_item2_0".equals(tag)) {
            return new ComponentHeaderItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTHEADERITEMHALFHEIGHT: {
          if ("layout/component_header_item_half_height_0".equals(tag)) {
            return new ComponentHeaderItemHalfHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item_half_height is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTICONTITLEITEM: {
          if ("layout/component_icon_title_item_0".equals(tag)) {
            return new ComponentIconTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_icon_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMEMBERSHIP: {
          if ("layout/component_membership_0".equals(tag)) {
            return new ComponentMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMEMBERSHIPINFOITEM: {
          if ("layout/component_membership_info_item_0".equals(tag)) {
            return new ComponentMembershipInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSDESCRIPTIONITEM: {
          if ("layout/component_news_description_item_0".equals(tag)) {
            return new ComponentNewsDescriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_description_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSDIVIDERITEM: {
          if ("layout/component_news_divider_item_0".equals(tag)) {
            return new ComponentNewsDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSMEDIAITEM: {
          if ("layout/component_news_media_item_0".equals(tag)) {
            return new ComponentNewsMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSTITLEITEM: {
          if ("layout/component_news_title_item_0".equals(tag)) {
            return new ComponentNewsTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPERSONALLESSONITEM: {
          if ("layout/component_personal_lesson_item_0".equals(tag)) {
            return new ComponentPersonalLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_personal_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPRICEELEMENTITEM: {
          if ("layout/component_price_element_item_0".equals(tag)) {
            return new ComponentPriceElementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_price_element_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPROFILE: {
          if ("layout/component_profile_0".equals(tag)) {
            return new ComponentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPROFILEVIEW2: {
          if ("layout/component_profile_view2_0".equals(tag)) {
            return new ComponentProfileView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_profile_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTRECYCLERVIEW: {
          if ("layout/component_recycler_view_0".equals(tag)) {
            return new ComponentRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSCHEDULEDGROUPLESSON: {
          if ("layout/component_scheduled_group_lesson_0".equals(tag)) {
            return new ComponentScheduledGroupLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_scheduled_group_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSERVICE: {
          if ("layout/component_service_0".equals(tag)) {
            return new ComponentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_service is invalid. Received: " + tag);
        }
        // Case 37 comes before case 38 here. The order of switch cases does not affect which
        // branch runs; only the constant values do.
        case  LAYOUT_COMPONENTSERVICETITLEITEM: {
          if ("layout/component_service_title_item_0".equals(tag)) {
            return new ComponentServiceTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_service_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSERVICESITEM: {
          if ("layout/component_services_item_0".equals(tag)) {
            return new ComponentServicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_services_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSINGLEIMAGEITEM: {
          if ("layout/component_single_image_item_0".equals(tag)) {
            return new ComponentSingleImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_single_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSOLIDDIVIDERITEM: {
          if ("layout/component_solid_divider_item_0".equals(tag)) {
            return new ComponentSolidDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_solid_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM: {
          if ("layout/component_start_margin_divider_item_0".equals(tag)) {
            return new ComponentStartMarginDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_start_margin_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTATISTICSITEM: {
          if ("layout/component_statistics_item_0".equals(tag)) {
            return new ComponentStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_statistics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMEPICKERITEM: {
          if ("layout/component_time_picker_item_0".equals(tag)) {
            return new ComponentTimePickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_time_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMETABLE: {
          if ("layout/component_timetable_0".equals(tag)) {
            return new ComponentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_timetable is invalid. Received: " + tag);
        }
        // component_timetable_v2 is a distinct layout with its own tag. It builds a different
        // binding class from the component_timetable case (44) above.
        case  LAYOUT_COMPONENTTIMETABLEV2: {
          if ("layout/component_timetable_v2_0".equals(tag)) {
            return new ComponentTimetableV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_timetable_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLECHECKBOXITEM: {
          if ("layout/component_title_checkbox_item_0".equals(tag)) {
            return new ComponentTitleCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLEVALUEITEM: {
          if ("layout/component_title_value_item_0".equals(tag)) {
            return new ComponentTitleValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTOTALSUMITEM: {
          if ("layout/component_total_sum_item_0".equals(tag)) {
            return new ComponentTotalSumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_total_sum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRAININGITEM: {
          if ("layout/component_training_item_0".equals(tag)) {
            return new ComponentTrainingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_training_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONDATE: {
          if ("layout/component_transaction_date_0".equals(tag)) {
            return new ComponentTransactionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_date is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONITEM: {
          if ("layout/component_transaction_item_0".equals(tag)) {
            return new ComponentTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONITEM2: {
          if ("layout/component_transaction_item2_0".equals(tag)) {
            return new ComponentTransactionItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTCLUBCARDFRAGMENT: {
          if ("layout/current_club_card_fragment_0".equals(tag)) {
            return new CurrentClubCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_club_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHEDDIVIDERITEM: {
          if ("layout/dashed_divider_item_0".equals(tag)) {
            return new DashedDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashed_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALAPPOINTMENTTRAINERITEM: {
          if ("layout/personal_appointment_trainer_item_0".equals(tag)) {
            return new PersonalAppointmentTrainerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_appointment_trainer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCLUBITEM: {
          if ("layout/select_club_item_0".equals(tag)) {
            return new SelectClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_club_item is invalid. Received: " + tag);
        }
        // selector_view (57) and surgut_component_selector_view (58) are separate layouts. A view
        // of one passed with the other's layout id fails the tag check and throws.
        case  LAYOUT_SELECTORVIEW: {
          if ("layout/selector_view_0".equals(tag)) {
            return new SelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGUTCOMPONENTSELECTORVIEW: {
          if ("layout/surgut_component_selector_view_0".equals(tag)) {
            return new SurgutComponentSelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGUTCOMPONENTTITLE: {
          if ("layout/surgut_component_title_0".equals(tag)) {
            return new SurgutComponentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_title is invalid. Received: " + tag);
        }
        // Checked only against its own tag. The shorter "layout/surgut_component_title_0" handled
        // by case 59 is a different string and would be rejected here.
        case  LAYOUT_SURGUTCOMPONENTTITLEPLUS: {
          if ("layout/surgut_component_title_plus_0".equals(tag)) {
            return new SurgutComponentTitlePlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_title_plus is invalid. Received: " + tag);
        }
        // Last case, local number 61. The 61 cases from 276 onward cover every constant declared
        // above.
        case  LAYOUT_SURGUTCOMPONENTTRAINERITEMVIEW: {
          if ("layout/surgut_component_trainer_item_view_0".equals(tag)) {
            return new SurgutComponentTrainerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_trainer_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no local number, because the lookup gave 0. Every positive number
    // in the table has a case that returns or throws before this line.
    return null;
  }

  /**
   * Variant for several root views of one layout, which reads only the first view's tag. Null or
   * empty input returns null at once. The switch has no cases, so for a layout in the table the
   * method throws if views[0] has no tag and otherwise returns null. For an unknown layout it
   * returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must run before views[0] is read; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, so 0 again means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are not looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so execution always leaves the switch and reaches the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to an R.layout id, using InnerLayoutIdLookup. Returns 0
   * for a null tag or for a tag not in the map. Example: "layout/component_checkbox_0" gives
   * R.layout.component_checkbox, while "layout/component_checkbox_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps the null case explicit. It also means a null tag does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so all 61
    // entries are present before get executes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked for null before unboxing; returning tmpVal directly for a
    // missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-variable id to its name through InnerBrLookup, for example 2 gives
   * "payment". Unlike getLayoutId there is no default: an id outside 0 to 3 returns null, because
   * SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the base-adapters
   * mapper from androidx.databinding.library.baseAdapters. This mapper keeps no reference to the
   * list or to that instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a static nested class, its static block runs only on the
   * first access to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 5 is only a starting size, not a limit; it holds the four entries below
     * without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all" rather than to a variable name, so convertBrIdToString(0) returns
      // "_all". Ids 1 to 3 map to the names on the following lines.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "payment");
      sKeys.put(3, "cardItem");
    }
  }

  /**
   * Holder for the tag-to-layout-id table read by getLayoutId. Like InnerBrLookup, its static
   * block runs on first access. Its keys are the same strings as the tag literals compared in
   * getDataBinder, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, with the boxed R.layout id as the value; one entry per layout, 61 in
     * all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is "layout/" plus the layout name plus "_0". For example,
      // "layout/component_back_item_0" maps to R.layout.component_back_item. A duplicate key would
      // overwrite the earlier value without any error.
      sKeys.put("layout/component_back_item_0", R.layout.component_back_item);
      sKeys.put("layout/component_centered_title_item_0", R.layout.component_centered_title_item);
      sKeys.put("layout/component_checkbox_0", R.layout.component_checkbox);
      sKeys.put("layout/component_club_card_item_0", R.layout.component_club_card_item);
      sKeys.put("layout/component_common_debt_item_0", R.layout.component_common_debt_item);
      sKeys.put("layout/component_debt_0", R.layout.component_debt);
      sKeys.put("layout/component_debts_item_0", R.layout.component_debts_item);
      sKeys.put("layout/component_default_button_item_0", R.layout.component_default_button_item);
      sKeys.put("layout/component_deposit_0", R.layout.component_deposit);
      sKeys.put("layout/component_deposit_info_item_0", R.layout.component_deposit_info_item);
      sKeys.put("layout/component_deposit_list_item_0", R.layout.component_deposit_list_item);
      sKeys.put("layout/component_empty_divider_0", R.layout.component_empty_divider);
      sKeys.put("layout/component_empty_space_0", R.layout.component_empty_space);
      sKeys.put("layout/component_exit_button_0", R.layout.component_exit_button);
      sKeys.put("layout/component_filter_cost_0", R.layout.component_filter_cost);
      sKeys.put("layout/component_found_client_item_0", R.layout.component_found_client_item);
      sKeys.put("layout/component_found_item_0", R.layout.component_found_item);
      sKeys.put("layout/component_freeze_remain_0", R.layout.component_freeze_remain);
      sKeys.put("layout/component_full_divider_0", R.layout.component_full_divider);
      sKeys.put("layout/component_header_item_0", R.layout.component_header_item);
      sKeys.put("layout/component_header_item2_0", R.layout.component_header_item2);
      sKeys.put("layout/component_header_item_half_height_0", R.layout.component_header_item_half_height);
      sKeys.put("layout/component_icon_title_item_0", R.layout.component_icon_title_item);
      sKeys.put("layout/component_membership_0", R.layout.component_membership);
      sKeys.put("layout/component_membership_info_item_0", R.layout.component_membership_info_item);
      sKeys.put("layout/component_news_description_item_0", R.layout.component_news_description_item);
      sKeys.put("layout/component_news_divider_item_0", R.layout.component_news_divider_item);
      sKeys.put("layout/component_news_media_item_0", R.layout.component_news_media_item);
      sKeys.put("layout/component_news_title_item_0", R.layout.component_news_title_item);
      sKeys.put("layout/component_personal_lesson_item_0", R.layout.component_personal_lesson_item);
      sKeys.put("layout/component_price_element_item_0", R.layout.component_price_element_item);
      sKeys.put("layout/component_profile_0", R.layout.component_profile);
      sKeys.put("layout/component_profile_view2_0", R.layout.component_profile_view2);
      sKeys.put("layout/component_recycler_view_0", R.layout.component_recycler_view);
      sKeys.put("layout/component_scheduled_group_lesson_0", R.layout.component_scheduled_group_lesson);
      sKeys.put("layout/component_service_0", R.layout.component_service);
      sKeys.put("layout/component_service_title_item_0", R.layout.component_service_title_item);
      sKeys.put("layout/component_services_item_0", R.layout.component_services_item);
      sKeys.put("layout/component_single_image_item_0", R.layout.component_single_image_item);
      sKeys.put("layout/component_solid_divider_item_0", R.layout.component_solid_divider_item);
      sKeys.put("layout/component_start_margin_divider_item_0", R.layout.component_start_margin_divider_item);
      sKeys.put("layout/component_statistics_item_0", R.layout.component_statistics_item);
      sKeys.put("layout/component_time_picker_item_0", R.layout.component_time_picker_item);
      sKeys.put("layout/component_timetable_0", R.layout.component_timetable);
      sKeys.put("layout/component_timetable_v2_0", R.layout.component_timetable_v2);
      sKeys.put("layout/component_title_checkbox_item_0", R.layout.component_title_checkbox_item);
      sKeys.put("layout/component_title_value_item_0", R.layout.component_title_value_item);
      sKeys.put("layout/component_total_sum_item_0", R.layout.component_total_sum_item);
      sKeys.put("layout/component_training_item_0", R.layout.component_training_item);
      sKeys.put("layout/component_transaction_date_0", R.layout.component_transaction_date);
      sKeys.put("layout/component_transaction_item_0", R.layout.component_transaction_item);
      sKeys.put("layout/component_transaction_item2_0", R.layout.component_transaction_item2);
      sKeys.put("layout/current_club_card_fragment_0", R.layout.current_club_card_fragment);
      sKeys.put("layout/dashed_divider_item_0", R.layout.dashed_divider_item);
      sKeys.put("layout/personal_appointment_trainer_item_0", R.layout.personal_appointment_trainer_item);
      sKeys.put("layout/select_club_item_0", R.layout.select_club_item);
      sKeys.put("layout/selector_view_0", R.layout.selector_view);
      sKeys.put("layout/surgut_component_selector_view_0", R.layout.surgut_component_selector_view);
      sKeys.put("layout/surgut_component_title_0", R.layout.surgut_component_title);
      sKeys.put("layout/surgut_component_title_plus_0", R.layout.surgut_component_title_plus);
      // Last entry. After this line the map covers the same 61 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of resource id.
      sKeys.put("layout/surgut_component_trainer_item_view_0", R.layout.surgut_component_trainer_item_view);
    }
  }
}
