/*
 * Maps layout resource ids to data binding objects for thirty layouts by turning the view's tag
 * string into one concrete binding class, chosen between a default and a landscape variant where
 * both exist. Each R.layout id is first converted to a small internal code through a static table,
 * and a switch on that code tests the root view's tag against fixed strings. The reverse table
 * turns tag strings back into layout ids, and a one-entry table turns binding ids into names.
 * Everything is held in static tables filled once at class initialization and only read
 * afterwards, so calls need no order.
 */
package com.mirivo.androidude;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.fragments.FragmentLoginBindingFrgImpl;
import com.mirivo.androidude.fragments.FragmentLoginBindingFrgLandImpl;
import com.mirivo.androidude.fragments.ListDeviceStatusFrgBindingImpl;
import com.mirivo.androidude.pages.PageDateTime_bindingImpl;
import com.mirivo.androidude.pages.PageDateTime_bindingLandImpl;
import com.mirivo.androidude.pages.Page_ANAF_DW_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_ANAF_DW_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Currency_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Currency_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_DayliClosure_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_DayliClosure_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Departments_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Departments_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_DeviceConfiguration_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_DeviceConfiguration_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_EditItem_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_EditItem_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_EditSale_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_EditSale_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Export_JE_SHA_Valid_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Export_JE_SHA_Valid_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_FM_ReportsByNum_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_FM_ReportsByNum_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_FM_ReportsBydate_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_FM_ReportsBydate_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Fiscalization_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_HeaderFooter_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_HeaderFooter_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_ItemGroups_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_ItemGroups_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_JE_Reading_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_JE_Reading_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Keys_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Keys_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_MeasureUnit_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_MeasureUnit_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Network_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Network_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Operators_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Operators_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_OtherReports_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_OtherReports_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_PLU_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Payments_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Payments_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_PrintConfiguration_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_PrintConfiguration_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_SaleList_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_SaleList_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Page_Service_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_Settings_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_VATs_frg_bindingImpl;
import com.mirivo.androidude.pages.Page_VATs_frg_bindingLandImpl;
import com.mirivo.androidude.pages.Under_construction_frg_bindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps two id spaces apart: the platform's R.layout ids, which are large and not known until
 * resources are compiled, and the dense codes 1 to 30 below, which the switch in getDataBinder can
 * use as constant case labels.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 has to
   * stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTLISTDEVICESTATUSFRG = 1;

  private static final int LAYOUT_FRAGMENTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTUNDERCONSTRUCTION = 3;

  private static final int LAYOUT_PAGEANAF = 4;

  private static final int LAYOUT_PAGECURRENCY = 5;

  private static final int LAYOUT_PAGEDATATIME = 6;

  private static final int LAYOUT_PAGEDAYLICLOSURE = 7;

  private static final int LAYOUT_PAGEDEPARTMENTS = 8;

  private static final int LAYOUT_PAGEDEVICECONFIG = 9;

  private static final int LAYOUT_PAGEEXPORTJESHAVALID = 10;

  private static final int LAYOUT_PAGEFISCALIZATION = 11;

  private static final int LAYOUT_PAGEFMREPORTSDATE = 12;

  private static final int LAYOUT_PAGEFMREPORTSNUMB = 13;

  private static final int LAYOUT_PAGEHEADERFOOTER = 14;

  private static final int LAYOUT_PAGEITEMSGROUP = 15;

  private static final int LAYOUT_PAGEJEREADING = 16;

  private static final int LAYOUT_PAGEKEYS = 17;

  private static final int LAYOUT_PAGEMEASUREUNITS = 18;

  private static final int LAYOUT_PAGENETWORK = 19;

  private static final int LAYOUT_PAGEOPERATORS = 20;

  private static final int LAYOUT_PAGEOTHERREPORTS = 21;

  private static final int LAYOUT_PAGEPAYMENTS = 22;

  /**
   * Code 23 belongs to the page_plu_editor_frg layout, yet its binding classes are the
   * Page_EditItem_frg ones, so each constant follows the layout file name and not the binding
   * class name.
   */
  private static final int LAYOUT_PAGEPLUEDITORFRG = 23;

  private static final int LAYOUT_PAGEPLULIST = 24;

  private static final int LAYOUT_PAGEPRINTCONFIG = 25;

  /**
   * Likewise code 26 covers page_sale_editor_frg, which is bound through the Page_EditSale_frg
   * classes.
   */
  private static final int LAYOUT_PAGESALEEDITORFRG = 26;

  private static final int LAYOUT_PAGESALELIST = 27;

  private static final int LAYOUT_PAGESERVICE = 28;

  private static final int LAYOUT_PAGESETTINGS = 29;

  /**
   * The highest code, 30, equals the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP, and
   * every code from 1 to 30 has its own case in getDataBinder.
   */
  private static final int LAYOUT_PAGEVATS = 30;

  /**
   * Keyed by R.layout id with the internal code as value; the initial capacity of 30 matches the
   * thirty puts below, so the array is never grown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // To add a layout, give it a new constant, put it here, add a switch case in getDataBinder and
    // add its tag strings to InnerLayoutIdLookup; leaving out any one of these makes that layout
    // unknown to the method that lacks it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.fragment_list_device_status_frg, LAYOUT_FRAGMENTLISTDEVICESTATUSFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.fragment_under_construction, LAYOUT_FRAGMENTUNDERCONSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_anaf, LAYOUT_PAGEANAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_currency, LAYOUT_PAGECURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_data_time, LAYOUT_PAGEDATATIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_dayli_closure, LAYOUT_PAGEDAYLICLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_departments, LAYOUT_PAGEDEPARTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_device_config, LAYOUT_PAGEDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_export_je_sha_valid, LAYOUT_PAGEEXPORTJESHAVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_fiscalization, LAYOUT_PAGEFISCALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_fm_reports_date, LAYOUT_PAGEFMREPORTSDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_fm_reports_numb, LAYOUT_PAGEFMREPORTSNUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_header_footer, LAYOUT_PAGEHEADERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_items_group, LAYOUT_PAGEITEMSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_je_reading, LAYOUT_PAGEJEREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_keys, LAYOUT_PAGEKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_measure_units, LAYOUT_PAGEMEASUREUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_network, LAYOUT_PAGENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_operators, LAYOUT_PAGEOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_other_reports, LAYOUT_PAGEOTHERREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_payments, LAYOUT_PAGEPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_plu_editor_frg, LAYOUT_PAGEPLUEDITORFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_plu_list, LAYOUT_PAGEPLULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_print_config, LAYOUT_PAGEPRINTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_sale_editor_frg, LAYOUT_PAGESALEEDITORFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_sale_list, LAYOUT_PAGESALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_service, LAYOUT_PAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_settings, LAYOUT_PAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivo.androidude.R.layout.page_vats, LAYOUT_PAGEVATS);
  }

  /**
   * Builds the binding for one inflated root view. It returns null for a layout outside the table,
   * throws RuntimeException when the view has no tag, and throws IllegalArgumentException when the
   * tag matches neither variant string of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id SparseIntArray.get returns 0; for R.layout.page_keys it returns 17, which
    // picks the LAYOUT_PAGEKEYS case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code goes on to the tag checks, so views from other layouts never need a tag
    // and simply get null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag fails the same way for every known
      // layout, before any variant is tested.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Within each case the tag string decides the class: "layout/<name>_0" gives the default
      // binding and "layout-land/<name>_0" gives the Land binding. The tag is compared through
      // String.equals on the literal, so a tag of another type never matches and leads to the
      // exception.
      switch(localizedLayoutId) {
        // Only a default variant exists here, so a landscape tag for this layout falls through to
        // the exception.
        case  LAYOUT_FRAGMENTLISTDEVICESTATUSFRG: {
          if ("layout/fragment_list_device_status_frg_0".equals(tag)) {
            return new ListDeviceStatusFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_device_status_frg is invalid. Received: " + tag);
        }
        // Example: with layoutId R.layout.fragment_login the code is 2; a tag of
        // "layout-land/fragment_login_0" fails the first test and returns a
        // FragmentLoginBindingFrgLandImpl.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingFrgImpl(component, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingFrgLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Single variant: only the default tag is accepted, and the binding class is
        // Under_construction_frg_bindingImpl.
        case  LAYOUT_FRAGMENTUNDERCONSTRUCTION: {
          if ("layout/fragment_under_construction_0".equals(tag)) {
            return new Under_construction_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_under_construction is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEANAF: {
          if ("layout/page_anaf_0".equals(tag)) {
            return new Page_ANAF_DW_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_anaf_0".equals(tag)) {
            return new Page_ANAF_DW_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_anaf is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECURRENCY: {
          if ("layout/page_currency_0".equals(tag)) {
            return new Page_Currency_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_currency_0".equals(tag)) {
            return new Page_Currency_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEDATATIME: {
          if ("layout/page_data_time_0".equals(tag)) {
            return new PageDateTime_bindingImpl(component, view);
          }
          if ("layout-land/page_data_time_0".equals(tag)) {
            return new PageDateTime_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_data_time is invalid. Received: " + tag);
        }
        // Here the landscape test comes first; the two strings can never both match, so the order
        // of the tests does not change the result.
        case  LAYOUT_PAGEDAYLICLOSURE: {
          if ("layout-land/page_dayli_closure_0".equals(tag)) {
            return new Page_DayliClosure_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_dayli_closure_0".equals(tag)) {
            return new Page_DayliClosure_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_dayli_closure is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEDEPARTMENTS: {
          if ("layout/page_departments_0".equals(tag)) {
            return new Page_Departments_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_departments_0".equals(tag)) {
            return new Page_Departments_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_departments is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEDEVICECONFIG: {
          if ("layout/page_device_config_0".equals(tag)) {
            return new Page_DeviceConfiguration_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_device_config_0".equals(tag)) {
            return new Page_DeviceConfiguration_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEXPORTJESHAVALID: {
          if ("layout/page_export_je_sha_valid_0".equals(tag)) {
            return new Page_Export_JE_SHA_Valid_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_export_je_sha_valid_0".equals(tag)) {
            return new Page_Export_JE_SHA_Valid_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_export_je_sha_valid is invalid. Received: " + tag);
        }
        // Fiscalization has no landscape binding, so only the default tag is accepted.
        case  LAYOUT_PAGEFISCALIZATION: {
          if ("layout/page_fiscalization_0".equals(tag)) {
            return new Page_Fiscalization_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fiscalization is invalid. Received: " + tag);
        }
        // The landscape test comes first here as well; either order selects the same class for a
        // given tag.
        case  LAYOUT_PAGEFMREPORTSDATE: {
          if ("layout-land/page_fm_reports_date_0".equals(tag)) {
            return new Page_FM_ReportsBydate_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_fm_reports_date_0".equals(tag)) {
            return new Page_FM_ReportsBydate_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fm_reports_date is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFMREPORTSNUMB: {
          if ("layout/page_fm_reports_numb_0".equals(tag)) {
            return new Page_FM_ReportsByNum_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_fm_reports_numb_0".equals(tag)) {
            return new Page_FM_ReportsByNum_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fm_reports_numb is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEHEADERFOOTER: {
          if ("layout/page_header_footer_0".equals(tag)) {
            return new Page_HeaderFooter_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_header_footer_0".equals(tag)) {
            return new Page_HeaderFooter_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_header_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMSGROUP: {
          if ("layout/page_items_group_0".equals(tag)) {
            return new Page_ItemGroups_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_items_group_0".equals(tag)) {
            return new Page_ItemGroups_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_items_group is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEJEREADING: {
          if ("layout-land/page_je_reading_0".equals(tag)) {
            return new Page_JE_Reading_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_je_reading_0".equals(tag)) {
            return new Page_JE_Reading_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_je_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEKEYS: {
          if ("layout-land/page_keys_0".equals(tag)) {
            return new Page_Keys_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_keys_0".equals(tag)) {
            return new Page_Keys_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_keys is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEMEASUREUNITS: {
          if ("layout/page_measure_units_0".equals(tag)) {
            return new Page_MeasureUnit_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_measure_units_0".equals(tag)) {
            return new Page_MeasureUnit_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_measure_units is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGENETWORK: {
          if ("layout-land/page_network_0".equals(tag)) {
            return new Page_Network_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_network_0".equals(tag)) {
            return new Page_Network_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_network is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEOPERATORS: {
          if ("layout/page_operators_0".equals(tag)) {
            return new Page_Operators_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_operators_0".equals(tag)) {
            return new Page_Operators_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_operators is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEOTHERREPORTS: {
          if ("layout-land/page_other_reports_0".equals(tag)) {
            return new Page_OtherReports_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_other_reports_0".equals(tag)) {
            return new Page_OtherReports_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_other_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPAYMENTS: {
          if ("layout/page_payments_0".equals(tag)) {
            return new Page_Payments_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_payments_0".equals(tag)) {
            return new Page_Payments_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_payments is invalid. Received: " + tag);
        }
        // The page_plu_editor_frg layout is bound by the Page_EditItem_frg classes, the default
        // variant for "layout/" and the Land variant for "layout-land/".
        case  LAYOUT_PAGEPLUEDITORFRG: {
          if ("layout/page_plu_editor_frg_0".equals(tag)) {
            return new Page_EditItem_frg_bindingImpl(component, view);
          }
          if ("layout-land/page_plu_editor_frg_0".equals(tag)) {
            return new Page_EditItem_frg_bindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_plu_editor_frg is invalid. Received: " + tag);
        }
        // The PLU list has only a default binding, Page_PLU_frg_bindingImpl, so a
        // "layout-land/page_plu_list_0" tag ends in the exception.
        case  LAYOUT_PAGEPLULIST: {
          if ("layout/page_plu_list_0".equals(tag)) {
            return new Page_PLU_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_plu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPRINTCONFIG: {
          if ("layout-land/page_print_config_0".equals(tag)) {
            return new Page_PrintConfiguration_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_print_config_0".equals(tag)) {
            return new Page_PrintConfiguration_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_print_config is invalid. Received: " + tag);
        }
        // The page_sale_editor_frg layout maps to the Page_EditSale_frg binding classes, with the
        // landscape tag checked first.
        case  LAYOUT_PAGESALEEDITORFRG: {
          if ("layout-land/page_sale_editor_frg_0".equals(tag)) {
            return new Page_EditSale_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_sale_editor_frg_0".equals(tag)) {
            return new Page_EditSale_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sale_editor_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESALELIST: {
          if ("layout-land/page_sale_list_0".equals(tag)) {
            return new Page_SaleList_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_sale_list_0".equals(tag)) {
            return new Page_SaleList_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sale_list is invalid. Received: " + tag);
        }
        // Service and settings both have only a default variant, so each accepts a single tag
        // string.
        case  LAYOUT_PAGESERVICE: {
          if ("layout/page_service_0".equals(tag)) {
            return new Page_Service_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_service is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESETTINGS: {
          if ("layout/page_settings_0".equals(tag)) {
            return new Page_Settings_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_settings is invalid. Received: " + tag);
        }
        // The last case, code 30; it accepts both variants with the landscape test first.
        case  LAYOUT_PAGEVATS: {
          if ("layout-land/page_vats_0".equals(tag)) {
            return new Page_VATs_frg_bindingLandImpl(component, view);
          }
          if ("layout/page_vats_0".equals(tag)) {
            return new Page_VATs_frg_bindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_vats is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every code the
    // table can produce has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout given as several root views. For every input it ends in null; the only
   * other outcome is a RuntimeException when the layout is known and the first view's tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-code conversion as the single-view overload, with 0 for layouts outside the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed here, so known and unknown layouts alike get null whenever no
    // exception was thrown.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id through InnerLayoutIdLookup, the reverse of the
   * tag tests in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; this check also keeps the first use of InnerLayoutIdLookup,
    // and so its class initialization, from happening on a null call.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-land/page_vats_0" yields R.layout.page_vats, and so does
    // "layout/page_vats_0", since both variants share one layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which is mapped to 0 here instead of being unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id from InnerBrLookup. Only id 0 has an entry, "_all";
   * SparseArray.get returns null for any other id, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list, built on each call, holding the mapper from the androidx data
   * binding baseAdapters library, so that library's bindings are found alongside the ones defined
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id names. As a static nested class it is initialized on first use, so
   * its table is only filled when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room over the single entry that the static block adds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only id given a name, so every other id has none.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, filled on the first call to getLayoutId with a non-null
   * tag. It has 54 entries: 24 layouts with both a "layout/" and a "layout-land/" tag and 6 with
   * only a "layout/" tag. Every string here must equal a tag tested in getDataBinder, or a view
   * that getLayoutId recognizes would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string; values are R.layout ids, not the internal codes of
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // The device status list layout has a single variant, so it appears only under its "layout/"
      // tag.
      sKeys.put("layout/fragment_list_device_status_frg_0", com.mirivo.androidude.R.layout.fragment_list_device_status_frg);
      // Both login tags map to the same layout id, so getLayoutId cannot tell the variants apart;
      // only getDataBinder does that, by testing the tag itself.
      sKeys.put("layout/fragment_login_0", com.mirivo.androidude.R.layout.fragment_login);
      sKeys.put("layout-land/fragment_login_0", com.mirivo.androidude.R.layout.fragment_login);
      sKeys.put("layout/fragment_under_construction_0", com.mirivo.androidude.R.layout.fragment_under_construction);
      sKeys.put("layout/page_anaf_0", com.mirivo.androidude.R.layout.page_anaf);
      sKeys.put("layout-land/page_anaf_0", com.mirivo.androidude.R.layout.page_anaf);
      sKeys.put("layout/page_currency_0", com.mirivo.androidude.R.layout.page_currency);
      sKeys.put("layout-land/page_currency_0", com.mirivo.androidude.R.layout.page_currency);
      sKeys.put("layout/page_data_time_0", com.mirivo.androidude.R.layout.page_data_time);
      sKeys.put("layout-land/page_data_time_0", com.mirivo.androidude.R.layout.page_data_time);
      sKeys.put("layout-land/page_dayli_closure_0", com.mirivo.androidude.R.layout.page_dayli_closure);
      sKeys.put("layout/page_dayli_closure_0", com.mirivo.androidude.R.layout.page_dayli_closure);
      sKeys.put("layout/page_departments_0", com.mirivo.androidude.R.layout.page_departments);
      sKeys.put("layout-land/page_departments_0", com.mirivo.androidude.R.layout.page_departments);
      sKeys.put("layout/page_device_config_0", com.mirivo.androidude.R.layout.page_device_config);
      sKeys.put("layout-land/page_device_config_0", com.mirivo.androidude.R.layout.page_device_config);
      sKeys.put("layout/page_export_je_sha_valid_0", com.mirivo.androidude.R.layout.page_export_je_sha_valid);
      sKeys.put("layout-land/page_export_je_sha_valid_0", com.mirivo.androidude.R.layout.page_export_je_sha_valid);
      // Fiscalization gets one entry, matching the single tag its switch case accepts.
      sKeys.put("layout/page_fiscalization_0", com.mirivo.androidude.R.layout.page_fiscalization);
      // Here the landscape tag comes first, as in the switch; insertion order has no effect on a
      // HashMap lookup.
      sKeys.put("layout-land/page_fm_reports_date_0", com.mirivo.androidude.R.layout.page_fm_reports_date);
      sKeys.put("layout/page_fm_reports_date_0", com.mirivo.androidude.R.layout.page_fm_reports_date);
      sKeys.put("layout/page_fm_reports_numb_0", com.mirivo.androidude.R.layout.page_fm_reports_numb);
      sKeys.put("layout-land/page_fm_reports_numb_0", com.mirivo.androidude.R.layout.page_fm_reports_numb);
      sKeys.put("layout/page_header_footer_0", com.mirivo.androidude.R.layout.page_header_footer);
      sKeys.put("layout-land/page_header_footer_0", com.mirivo.androidude.R.layout.page_header_footer);
      sKeys.put("layout/page_items_group_0", com.mirivo.androidude.R.layout.page_items_group);
      sKeys.put("layout-land/page_items_group_0", com.mirivo.androidude.R.layout.page_items_group);
      sKeys.put("layout-land/page_je_reading_0", com.mirivo.androidude.R.layout.page_je_reading);
      sKeys.put("layout/page_je_reading_0", com.mirivo.androidude.R.layout.page_je_reading);
      sKeys.put("layout-land/page_keys_0", com.mirivo.androidude.R.layout.page_keys);
      sKeys.put("layout/page_keys_0", com.mirivo.androidude.R.layout.page_keys);
      sKeys.put("layout/page_measure_units_0", com.mirivo.androidude.R.layout.page_measure_units);
      sKeys.put("layout-land/page_measure_units_0", com.mirivo.androidude.R.layout.page_measure_units);
      sKeys.put("layout-land/page_network_0", com.mirivo.androidude.R.layout.page_network);
      sKeys.put("layout/page_network_0", com.mirivo.androidude.R.layout.page_network);
      sKeys.put("layout/page_operators_0", com.mirivo.androidude.R.layout.page_operators);
      sKeys.put("layout-land/page_operators_0", com.mirivo.androidude.R.layout.page_operators);
      sKeys.put("layout-land/page_other_reports_0", com.mirivo.androidude.R.layout.page_other_reports);
      sKeys.put("layout/page_other_reports_0", com.mirivo.androidude.R.layout.page_other_reports);
      sKeys.put("layout/page_payments_0", com.mirivo.androidude.R.layout.page_payments);
      sKeys.put("layout-land/page_payments_0", com.mirivo.androidude.R.layout.page_payments);
      // Both plu editor tags resolve to R.layout.page_plu_editor_frg, while getDataBinder binds
      // them to the Page_EditItem_frg classes.
      sKeys.put("layout/page_plu_editor_frg_0", com.mirivo.androidude.R.layout.page_plu_editor_frg);
      sKeys.put("layout-land/page_plu_editor_frg_0", com.mirivo.androidude.R.layout.page_plu_editor_frg);
      // The PLU list has only its default tag, so "layout-land/page_plu_list_0" returns 0 from
      // getLayoutId.
      sKeys.put("layout/page_plu_list_0", com.mirivo.androidude.R.layout.page_plu_list);
      sKeys.put("layout-land/page_print_config_0", com.mirivo.androidude.R.layout.page_print_config);
      sKeys.put("layout/page_print_config_0", com.mirivo.androidude.R.layout.page_print_config);
      sKeys.put("layout-land/page_sale_editor_frg_0", com.mirivo.androidude.R.layout.page_sale_editor_frg);
      sKeys.put("layout/page_sale_editor_frg_0", com.mirivo.androidude.R.layout.page_sale_editor_frg);
      sKeys.put("layout-land/page_sale_list_0", com.mirivo.androidude.R.layout.page_sale_list);
      sKeys.put("layout/page_sale_list_0", com.mirivo.androidude.R.layout.page_sale_list);
      // Service and settings each have one default tag, in line with their single-variant switch
      // cases.
      sKeys.put("layout/page_service_0", com.mirivo.androidude.R.layout.page_service);
      sKeys.put("layout/page_settings_0", com.mirivo.androidude.R.layout.page_settings);
      // The final two entries close the table at 54, one for each tag string that getDataBinder
      // accepts.
      sKeys.put("layout-land/page_vats_0", com.mirivo.androidude.R.layout.page_vats);
      sKeys.put("layout/page_vats_0", com.mirivo.androidude.R.layout.page_vats);
    }
  }
}
