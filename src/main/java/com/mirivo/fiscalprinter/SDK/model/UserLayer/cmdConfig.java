/*
 * Exposes the fiscal device's settings and a few read-only commands as typed Java getters and
 * setters. Most members send a named variable through Command255Read or Command255Write on
 * getConnectedModel(), pass the reply to checkErrorCode, and then read its VarValue field as an
 * int, as a String, or as a flag that is true only for 1. Flags are written as "1" or "0". Indexed
 * settings pass their index as decimal text, and scalar ones pass "" or "0". Other members call
 * numbered commands directly, and two fields cache per-model limits that setKeysByModel fills from
 * the reported device name.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.Base64;
import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.util.PrinterDate;
import com.mirivo.util.PrinterTime;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Holds no connection of its own. Apart from the two upload methods, which go through DataWriter,
 * device calls go through getConnectedModel() inherited from MirivoFiscalDevice. The only state
 * kept here is the pair of model limits declared above setKeysByModel.
 */
public class cmdConfig extends MirivoFiscalDevice{

   /**
     * Задаване на качество на печата
     */
    public void SetPrnQuality(String val) throws Exception  {
        // The text goes out unchanged, with no range or format check on this side. The empty index
        // marks a scalar variable, so any rejection of the value has to come back in the device
        // reply checked on the next line.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.PrnQuality, "", val);
        checkErrorCode(response);
    }

    /**
     * Четене на качеството на печата
     */
    public int GetPrnQuality() throws Exception {
        // Reads the same scalar variable the setter writes, but passes index "0" where the setter
        // passes "". Both forms are used throughout this class for scalar variables.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.PrnQuality, "0");
        // The reply goes through checkErrorCode before VarValue is touched, so the value is only
        // taken from a reply that has passed this check.
        checkErrorCode(response);
        return response.getInt("VarValue");
    }


    /**
     * Задаване на принтиране на barcode
     */
    public void SetBarcodePrint(boolean val) throws Exception {
        // A boolean is encoded as a one-character text flag: true is sent as "1" and false as "0".
        // Every boolean setter in this class uses the same encoding.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.BarcodePrint, "", val?"1":"0");
        checkErrorCode(response);
     }

    /**
     * Четене дали се принтира barcode
     */
    public boolean GetBarcodePrint() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.BarcodePrint, "0");
        checkErrorCode(response);
        // Only an exact 1 counts as enabled. A stored 0, 2 or any other number returns false, so a
        // device value outside 0/1 reads back as off.
        return response.getInt("VarValue") == 1;
    }

    /**
     * Задаване на принтиране нa лого
     */
    public void SetLogoPrint(boolean val) throws Exception {
        // Uses the same "1"/"0" flag encoding as the barcode setter, against the LogoPrint
        // variable.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LogoPrint, "", val?"1":"0");
        checkErrorCode(response);
     }

    /**
     * Четене на лого
     */
    public boolean GetLogoPrint() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LogoPrint, "0");
        checkErrorCode(response);
        // True only when VarValue parses to exactly 1.
        return response.getInt("VarValue") == 1;
    }

    /**
     * Установяване описание подпис под вътрешно изписан бон.
     */
    public void SetIntUseReceipts(String val) throws Exception {
        // The value is passed as free text. The matching getter returns it parsed as an int, so a
        // round trip only works for numeric text.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.IntUseReceipts, "", val);
        checkErrorCode(response);
    }

    /**
     * Четене на описание подпис под вътрешно изписан бон.
     */
    public int GetIntUseReceipts() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.IntUseReceipts, "0");
        checkErrorCode(response);
        // VarValue is converted with getInt, so the setting is handed back as a number rather than
        // as the text that was written.
        return response.getInt( "VarValue");

    }

   /**
    * Настройка за принтиране на чужд текст
    */
   public void SetForeignPrint(int val) throws Exception {
        // The int becomes decimal text through String.valueOf. For example, 2 is sent as "2" and
        // -1 as "-1", with no bounds check here.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.ForeignPrint, "", String.valueOf(val) );
        checkErrorCode(response);
     }

    /**
     * Четене на настройката за принтиране на чужд текст
     */
    public int GetForeignPrint() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.ForeignPrint, "0");
        checkErrorCode(response);
         return( response.getInt( "VarValue"));
    }

        /**
     * Установка на PrintColumns
     * @throws IOException
     * @throws FiscalException
     */

   public void SetPrintColumns(int value ) throws IOException, FiscalException {
       // The column count is sent as decimal text, for example 42 becomes "42". Any limit on the
       // value is left to the device.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.PrintColumns, "" , String.valueOf( value));
       checkErrorCode(response);
   }

     /**
     * Четене на PrintColumns
     * @throws IOException
     * @throws FiscalException
     */
    public int GetPrintColumns() throws IOException, FiscalException {
        // Index "0" addresses the scalar PrintColumns variable. The result is the device's stored
        // count parsed as an int.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.PrintColumns, "0");
        checkErrorCode(response);
        return( response.getInt( "VarValue"));
    }

   /**
    * Задаване на печат на празен ред след ОБЩАТА СУМА
    * @throws IOException
    * @throws FiscalException
    */

   public void SetEmptyLineAfterTotal(boolean val ) throws Exception {
       // Stores the flag that controls an empty line after the total as "1" or "0".
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EmptyLineAfterTotal, "" , val?"1":"0");
       checkErrorCode(response);
   }

    /**
     * Четене на EmptyLineAfterTotal
     * @throws IOException
     * @throws FiscalException
     */
    public boolean GetEmptyLineAfterTotal() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EmptyLineAfterTotal, "0");
        checkErrorCode(response);
        // Any stored value other than 1 reads back as false.
        return response.getInt("VarValue") == 1;
    }


   /**
    * Задаване на признак за удвояване на печата на ОБЩАТА СУМА
    * @throws IOException
    * @throws FiscalException
    */

   public void SetDblHeightotalinreg(boolean val ) throws IOException, FiscalException {
       // Writes DblHeigh_totalinreg, the same variable SetDoubleHTotal writes further down. Both
       // setters send identical requests.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.DblHeigh_totalinreg, "" , val?"1":"0");
       checkErrorCode(response);
   }

   /**
     * четене на признак за удвоен печат на ОБЩАТА СУМА
     * @throws IOException
     * @throws FiscalException
     */

   public boolean GetDblHeightotalinreg() throws IOException, FiscalException {
        // Reads the same variable as GetDoubleHTotal. The only difference is index "0" here
        // against "" there.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.DblHeigh_totalinreg, "0");
        checkErrorCode(response);
        return response.getInt("VarValue") == 1;
   }


       /**
    * Задаване на признак за BOLD печат на видовете плащане
    */
   public void SetBoldpayments(boolean val ) throws Exception {
       // Stores the bold-payments flag as "1" or "0" in Bold_payments.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.Bold_payments, "" , val?"1":"0");
       checkErrorCode(response);
   }

   /**
     * четене на признак за BOLD печат на видовете плащане
     */

   public boolean GetBoldpayments() throws Exception {
       // Index "0" addresses the scalar Bold_payments variable.
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Bold_payments, "0");
       checkErrorCode(response);
       return response.getInt("VarValue") == 1;
   }

     /**
     * Задаване на признак дали печата броят на поръчаните артикули
     */
   public void SetItemsCount(boolean val ) throws Exception {
       // Stores the items-count flag as "1" or "0".
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.ItemsCount, "" , val?"1":"0");
       checkErrorCode(response);
   }

   /**
     * четене на признак дали печата броят на поръчаните артикули
     */

   public boolean GetItemsCount() throws Exception {
       // Passes "" as the index, where several other scalar reads here pass "0".
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.ItemsCount, "");

       checkErrorCode(response);
       return response.getInt("VarValue") == 1;
   }

    /**
     * четене на  Header changes count
     */

   public int GetHeaderChanges() throws Exception {
       // Returns the device's counter for header changes, parsed from VarValue as an int.
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.nHeaderChanges, "");
       checkErrorCode(response);
       return ( response.getInt("VarValue"));  
   }

    /**
     *  четене на  Header[x]
     */

   public String GetHeader(int number) throws Exception {
       // The header line number is sent as its decimal text, so GetHeader(3) asks for index "3".
       // The line comes back as a String.
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Header, String.valueOf(number) );
       checkErrorCode(response);
       return ( response.getString("VarValue"));
   }

     /**
    * Записва Footer[x]
    * @throws IOException
    * @throws FiscalException
    */

   public void SetFooter( int x , String val ) throws Exception {
       // Footer line x is addressed by its decimal text. The value is sent as given, and unlike
       // SetHeaderLinesBuffer an empty string is not replaced.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.Footer, String.valueOf( x ), val );
       checkErrorCode(response);
   }

       /**
    * четене на  Footer[x]
    * @throws IOException
    * @throws FiscalException
    */

        public String GetFooter( int number ) throws Exception {
        // Reads footer line number as text, using the same index form as SetFooter.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Footer, String.valueOf( number) );

        checkErrorCode(response);
        return ( response.getString("VarValue"));
    }

    /**
     * Stores the AirPortLocated flag, with true sent as "1" and false as "0".
     */
    public void SetAirPortLocated( boolean dwMode  ) throws FiscalException, IOException {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.AirPortLocated, "", dwMode?"1":"0");
        checkErrorCode(response);
    }

    /**
     * Reports true only when the stored AirPortLocated value is exactly 1.
     */
    public boolean GetAirPortLocated() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.AirPortLocated, "");
        checkErrorCode(response);
        return response.getInt("VarValue") == 1;
     }

    //******* Read cmds

    /**
     * Версия на фърмуера
     * @return
     */
    public String getFirmwareVersion() throws Exception
    {
        // Sends command 90 with an empty argument and builds the version text from three reply
        // fields.
        FiscalResponse response = getConnectedModel().command90Variant0Version0("");
        checkErrorCode(response);
        // A dash separates revision and date, but date and time are joined directly. With FwRev
        // "R", FwDate "D" and FwTime "T" the result is "R-DT".
        return  response.get("FwRev") + "-" + response.get("FwDate") + response.get("FwTime");
    }

    public void GetDateTime() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetLastFiscEntry() {
        throw new UnsupportedOperationException("Not supported yet.");
     }

     /**
     *  taxes
     */
    public void GetDailyTaxation() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    /**
     *  Оставащ брой Z отчети
     */
    public int GetRemainingZReportEntries() throws Exception {
        // Command 68 carries the remaining Z-report count in its ReportsLeft field rather than in
        // VarValue.
        FiscalResponse response = getConnectedModel().command68Variant0Version0();
        checkErrorCode(response);
        return response.getInt("ReportsLeft");
     }

    public void GetBarCodeHeight() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetBarcodeName() {
        throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetAutoPaperCutting() {
        throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetPaperCuttingType() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetTimeOutBeforePrintFlush() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetLastFiscalReceipt() {
        throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetLinespacing() {
        throw new UnsupportedOperationException("Not supported yet.");
     }


    /**
     * get EcrSafeOpening
     * @return
     * @throws Exception
     */
    public boolean GetEcrSafeOpening() throws Exception{
        // Reads EcrSafeOpening with an empty index. The result is true only for a stored 1.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrSafeOpening, "");
        checkErrorCode(response);
       return response.getInt("VarValue") == 1;
     }

     /**
     *   set EcrSafeOpening
     * @throws Exception
     */

     public void SetEcrSafeOpening(boolean par) throws Exception{
        // Stores the EcrSafeOpening flag as "1" or "0".
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrSafeOpening, "", par?"1":"0");
        checkErrorCode(response);
    }

    /**
     * Each of the connected-report flags that follow is read with an empty index and is true only
     * for a stored 1.
     */
    public boolean GetEcrConnectedOperReport() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrConnectedOperReport, "");
        checkErrorCode(response);
       return response.getInt("VarValue") == 1;
     }

    /**
     * Stores the EcrConnectedOperReport flag as "1" or "0".
     */
    public void SetEcrConnectedOperReport(boolean par) throws Exception{
          FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrConnectedOperReport, "", par?"1":"0");
          checkErrorCode(response);
     }

    public boolean GetEcrConnectedGroupsReport() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrConnectedGroupsReport, "");
        checkErrorCode(response);
       return response.getInt("VarValue") == 1;
     }
    /**
     * Stores the EcrConnectedGroupsReport flag as "1" or "0".
     */
    public void SetEcrConnectedGroupsReport(boolean par) throws Exception{
          FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrConnectedGroupsReport, "", par?"1":"0");
          checkErrorCode(response);
    }

    public boolean GetEcrConnectedDeptReport() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrConnectedDeptReport, "");
        checkErrorCode(response);
        return response.getInt("VarValue") == 1;
       }

    /**
     * Stores the EcrConnectedDeptReport flag as "1" or "0".
     */
    public void SetEcrConnectedDeptReport(boolean par) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrConnectedDeptReport, "", par?"1":"0");
        checkErrorCode(response);
     }

      /**
       * The operator number becomes the index text, so operator 5 reads OperName at "5".
       */
      public String GetOperName( int operator ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.OperName, String.valueOf( operator) );
       checkErrorCode(response);
    return ( response.getString("VarValue"));
  }

  /**
   * Writes the name text unchanged at the operator's index in OperName.
   */
  public void SetOperName( int operator, String val ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.OperName, String.valueOf( operator ), val );
       checkErrorCode(response);
    }

  /**
   * Item group names live in ItemGroups_name and are addressed by the group number as decimal
   * text.
   */
  public String GetItemGroupsname( int group ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.ItemGroups_name, String.valueOf( group) );

       checkErrorCode(response);
    return ( response.getString("VarValue"));
  }

  /**
   * Writes the group name text unchanged at the group's index.
   */
  public void SetItemGroupsname( int group, String val ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.ItemGroups_name, String.valueOf( group ), val );
      checkErrorCode(response);
    }

    /**
     * Takes no text of its own. It sends variant 2 of command 43, whereas SetHeaderLinesBuffer
     * sends variant 0 with a line number and text.
     */
    public void SetHeaderLinesFM() throws Exception {
            FiscalResponse response = getConnectedModel().command43Variant2Version0();
            checkErrorCode(response);
    }

    /**
     * A null val passes through unchanged, because "".equals(null) is false. Only the exact empty
     * string is rewritten.
     */
    public void SetHeaderLinesBuffer( int header, String val  ) throws Exception {
        // an empty line is sent as a single space
        val = ( "".equals(val) ? " " : val);
        // The header line number is sent as decimal text together with the possibly rewritten
        // line.
        FiscalResponse response = getConnectedModel().command43Variant0Version0(String.valueOf(header), val);
        checkErrorCode(response);
    }

      /**
       * GetDepartment and SetDeptname share the Dept_name variable, indexed by the department
       * number as text.
       */
      public String GetDepartment( int dep ) throws Exception {
      FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.Dept_name, String.valueOf(dep) );
      checkErrorCode(response);
      return ( response.getString("VarValue"));
    }

  public void SetDeptname( int dep, String  val ) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.Dept_name, String.valueOf( dep), val );
        checkErrorCode(response);
    }

   /**
    * The PLU-sales report flag is read with an empty index and is true only for a stored 1.
    */
   public boolean GetEcrConnectedPluSalesReport() throws Exception{
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrConnectedPluSalesReport, "");
       checkErrorCode(response);
        return response.getInt("VarValue") == 1;
    }

    /**
     * Stores the EcrConnectedPluSalesReport flag as "1" or "0".
     */
    public void SetEcrConnectedPluSalesReport(boolean par) throws Exception {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrConnectedPluSalesReport, "", par?"1":"0");
        checkErrorCode(response);
    }

    public boolean GetEcrConnectedCashReport() throws Exception{
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrConnectedCashReport, "");
       checkErrorCode(response);
        return response.getInt("VarValue") == 1;

       }

   /**
    * Stores the EcrConnectedCashReport flag as "1" or "0".
    */
   public void SetEcrConnectedCashReport(boolean par) throws Exception{
          FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrConnectedCashReport, "", par?"1":"0");
          checkErrorCode(response);
     }

   public boolean GetEcrLogReport() throws Exception{
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrLogReport, "");
       checkErrorCode(response);
       return response.getInt("VarValue") == 1;

      }

   /**
    * Stores the EcrLogReport flag as "1" or "0".
    */
   public void SetEcrLogReport(boolean par) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrLogReport, "", par?"1":"0");
        checkErrorCode(response);
    }



   /**
    * Reads the PLU daily clearing flag. The matching setter appears further down, after the
    * AlteTaxePlus pair.
    */
   public boolean GetEcrPluDailyClearing() throws Exception{
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrPluDailyClearing, "");
       checkErrorCode(response);
        return response.getInt("VarValue") == 1;
    }

   public boolean GetAlteTaxePlus() throws Exception{
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.AlteTaxePlus, "" );
       checkErrorCode(response);
        return response.getInt("VarValue") == 1;
    }

   public void SetAlteTaxePlus(boolean par) throws Exception{
          FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.AlteTaxePlus, "", par?"1":"0");
          checkErrorCode(response);
     }

      /**
       * Writes EcrPluDailyClearing as "1" or "0", the counterpart of GetEcrPluDailyClearing.
       */
      public void SetEcrPluDailyClearing(boolean par) throws Exception{
          FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrPluDailyClearing, "", par?"1":"0");
          checkErrorCode(response);
         }

    /**
     * Returns the value parsed as an int, while the setter accepts free text. Non-numeric text
     * written through SetEcrNumberBarcode would not read back as written.
     */
    public int GetEcrNumberBarcode() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrNumberBarcode, "0");
        checkErrorCode(response);
        return( response.getInt( "VarValue"));
    }

    public void SetEcrNumberBarcode(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrNumberBarcode, "", val);
        checkErrorCode(response);
    }

     /**
      * The mask is kept as text in both directions. No parsing happens in this class.
      */
     public String GetEcrScaleBarMask() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrScaleBarMask, "0");
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetEcrScaleBarMask(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrScaleBarMask, "", val);
        checkErrorCode(response);
    }

      /**
       * Unit names are addressed by the number passed in, sent as decimal text.
       */
      public String GetUnitName( int group ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Unit_name, String.valueOf( group) );
       checkErrorCode(response);
    return ( response.getString("VarValue"));
  }

  public void SetUnitname( int group, String val ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.Unit_name, String.valueOf( group ), val );
       checkErrorCode(response);
    }

    /**
     * Returns the stored auto-power-off value parsed as an int. The setter takes it as text.
     */
    public int GetAutoPowerOff() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.AutoPowerOff, "0" );
        checkErrorCode(response);
        return( response.getInt( "VarValue")) ;
    }

    public void SetAutoPowerOff(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.AutoPowerOff, "", val);
        checkErrorCode(response);
    }

        /**
     * четене на локалната валута
     */
    public String GetCurrNameLocal() throws Exception {
        // The local and foreign currency names are plain text variables read with index "0" and
        // written with "".
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.CurrNameLocal, "0" );
         checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetCurrNameLocal(String val) throws Exception{
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.CurrNameLocal, "", val );
       checkErrorCode(response);
    }

    public String GetCurrNameForeign() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.CurrNameForeign, "0" );
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetCurrNameForeign(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.CurrNameForeign, "", val);
        checkErrorCode(response);
    }

    /**
     * The exchange rate travels as text both ways and is never converted to a number here, so its
     * decimal format is whatever the device stores.
     */
    public String GetExchangeRate() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.ExchangeRate, "0" );
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetExchangeRate(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.ExchangeRate, "", val);
        checkErrorCode(response);
    }

        public boolean GetPaymentForbidden( int payNo ) throws Exception
    {
        // Each payment type has its own forbidden flag, indexed by payNo as decimal text. The
        // result is true only for a stored 1.
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Payment_forbidden, String.valueOf( payNo) );
       checkErrorCode(response);
       return response.getInt("VarValue") == 1;
    }

    public void SetPaymentForbidden( int payNo, boolean val ) throws Exception
    {
       // Writes "1" to forbid and "0" to allow the payment at index payNo.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.Payment_forbidden, String.valueOf( payNo ), val?"1":"0");
       checkErrorCode(response);
    }

    public String GetPayNamePgmbl() throws Exception
    {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.PayNamePgmbl, "0");
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetPayNamePgmbl(String val ) throws Exception
    {
       // Unlike most scalar setters here, this write passes index "0", the same index the getter
       // reads.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.PayNamePgmbl, "0", val );
       checkErrorCode(response);
    }

    /**
     * APN settings are indexed by nApn. GetAPN, GetAPNUser and GetAPNPass each read a separate
     * variable at that index.
     */
    public String GetAPN( int nApn ) throws Exception {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.APN, String.valueOf( nApn) );
       checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetAPN( int nApn, String val ) throws Exception
    {
       // Writes the APN text unchanged at index nApn.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.APN, String.valueOf( nApn ), val );
       checkErrorCode(response);
    }

    public String GetAPNUser( int nApn) throws Exception
    {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.APN_User, String.valueOf( nApn) );
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetAPNUser( int nApn, String val ) throws Exception
    {
       // Writes the APN user text unchanged at index nApn.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.APN_User, String.valueOf( nApn ), val );
        checkErrorCode(response);
    }

    public String GetAPNPass( int nApn) throws Exception
    {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.APN_Pass, String.valueOf( nApn)  );
        checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetAPNPass( int nApn, String val ) throws Exception
    {
       // Writes the APN password text unchanged at index nApn.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.APN_Pass, String.valueOf( nApn ), val );
        checkErrorCode(response);
    }

    public void GetSimPin() {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetSimICCID() {
        throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetSimIMSI() {
         throw new UnsupportedOperationException("Not supported yet.");
     }

    public void GetSimTelNumber() {
          throw new UnsupportedOperationException("Not supported yet.");
     }

   /**
    * The LAN and WLAN getters and setters that follow move addresses, masks, ports and names as
    * plain text with no format check on this side.
    */
   public String GetLanMAC() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LanMAC, "");
        checkErrorCode(response);
        return( response.getString( "VarValue"));
      }

    public void SetLanMAC(String val) throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LanMAC, "", val);
        checkErrorCode(response);
    }

   /**
    * The comparison yields a primitive boolean that is boxed on return, so the result is never
    * null.
    */
   public Boolean GetDHCPenable() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.DHCPenable, "");
        checkErrorCode(response);
        return response.getInt("VarValue") == 1;
      }

     public void SetDHCPenable( Boolean val ) throws Exception{
       // A null Boolean throws NullPointerException when unboxed in the ternary.
       // getConnectedModel() has already run by then, but Command255Write is never invoked.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.DHCPenable, "", val?"1":"0");
       checkErrorCode(response);
    }

     public String GetLANIP() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LAN_IP, "");
        checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetLANIP(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LAN_IP, "", val);
        checkErrorCode(response);
    }

    public String GetLANNetMask() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LAN_NetMask, "");
        checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetLANNetMask(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LAN_NetMask, "", val);
        checkErrorCode(response);
    }

     public String GetLANGateway() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LAN_Gateway, "");
         checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetLANGateway(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LAN_Gateway, "", val);
         checkErrorCode(response);
    }

   public String GetLANPriDNS() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LAN_PriDNS, "");
          checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetLANPriDNS(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LAN_PriDNS, "", val);
         checkErrorCode(response);
    }

     public String GetLANSecDNS() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LAN_SecDNS, "");
         checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    public void SetLANSecDNS(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LAN_SecDNS, "", val);
        checkErrorCode(response);
    }

     public String GetLANport() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.LANport_fpCommands, "");
         checkErrorCode(response);
        return( response.getString( "VarValue"));
    }

    /**
     * Writes to LANport_fpCommands, the same variable GetLANport reads.
     */
    public void SetLANPort(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.LANport_fpCommands, "", val);
         checkErrorCode(response);
    }

     public String GetWLANIP() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_IP, "");
         checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetWLANIP(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_IP, "", val);
        checkErrorCode(response);
    }

    public String GetWLANNetMask() throws Exception{
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_NetMask, "");
        checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetWLANNetMask(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_NetMask, "", val);
        checkErrorCode(response);
    }

     public String GetWLANGateway() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_Gateway, "");
         checkErrorCode(response);
         return( response.getString( "VarValue"));
    }

    public void SetWLANGateway(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_Gateway, "", val);
        checkErrorCode(response);
    }

    public String GetWLANSecurity() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_AP_Security, "");
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    /**
     * Writes WLAN_AP_Security, the variable GetWLANSecurity reads.
     */
    public void SeWLANSecurity(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_AP_Security, "", val);
        checkErrorCode(response);
    }

    public String GetWLANSSID() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_AP_SSID, "");
         checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetWLANSSID(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_AP_SSID, "", val);
        checkErrorCode(response);
    }

     public String GetWLANPriDNS() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_PriDNS, "");
         checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetWLANPriDNS(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_PriDNS, "", val);
         checkErrorCode(response);
    }

     public String GetWLANSecDNS() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_SecDNS, "");
         checkErrorCode(response);
       return( response.getString( "VarValue"));
    }

    public void SetWLANSecDNS(String val) throws Exception{
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_SecDNS, "", val);
         checkErrorCode(response);
    }

     /**
      * Reads WLAN_DHCPenable, which is separate from the wired DHCPenable variable.
      */
     public Boolean GetWDHCPenable() throws Exception {
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_DHCPenable, "");
         checkErrorCode(response);
        return response.getInt("VarValue") == 1;
      }

   public void SetWDHCPenable( Boolean val ) throws Exception
   {
       // As with SetDHCPenable, a null argument fails on unboxing before any write is made.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_DHCPenable, "", val?"1":"0");
       checkErrorCode(response);
   }

     public String GetWLANPassword() throws Exception{
         FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.WLAN_AP_Password, "");
         checkErrorCode(response);
         return( response.getString( "VarValue"));
    }

    public void SetWLANPassword(String val) throws Exception {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.WLAN_AP_Password, "", val  );
        checkErrorCode(response);
    }


    /**
     * The date-time text goes to command 61 unchanged. Its format is not checked in this method.
     */
    public void SetDateTime( String val ) throws Exception{
		FiscalResponse response = getConnectedModel().command61Variant0Version0(val);
		checkErrorCode(response);
    }

    public PrinterDate getDate() throws Exception{
                // Each call sends its own command 62. Calling getDate and then getTime takes the
                // date and the time from two separate replies.
                FiscalResponse response = getConnectedModel().command62Variant0Version0();
		// The constructor takes the day, month and year fields in that order.
		PrinterDate pdate = new PrinterDate(response.getInt("Day"), response.getInt("Month"), response.getInt("Year") );
                checkErrorCode(response);
		return pdate;
    }


    public PrinterTime getTime() throws Exception{
                FiscalResponse response = getConnectedModel().command62Variant0Version0();
		// Hour, Min and Sec are taken from a fresh command 62 reply, independent of any earlier
		// getDate call.
		PrinterTime ptime = new PrinterTime( response.getInt("Hour"), response.getInt("Min"), response.getInt("Sec"));
		checkErrorCode(response);
		return ptime;
    }

    /**
     * Задаване на предупреждение за полунощ.
     */
    public void SetEcrMidnightWarning(boolean val) throws Exception  {
        // Stores the midnight-warning flag as "1" or "0".
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrMidnightWarning, "", val?"1":"0");
        checkErrorCode(response);
    }

    /**
     * Четене на предупреждение за полунощ.
     */
    public boolean GetEcrMidnightWarning() throws Exception  {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrMidnightWarning, "");
        checkErrorCode(response);
        return response.getInt("VarValue") == 1;
    }

    /**
     * Reads the stored password text for the operator at the given index through the 255 variable
     * OperPasw.
     */
    public String GetOperPasw( int operator) throws Exception
    {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.OperPasw, String.valueOf( operator ) );
        checkErrorCode(response);
        return ( response.getString("VarValue" ));
    }

    public void SetOperPasw( int operator, String oldPass, String newPass ) throws Exception
    {
         // Changing a password goes through command 101 with the operator number, the old password
         // and the new password, not through Command255Write.
         FiscalResponse response = getConnectedModel().command101Variant0Version0( String.valueOf(operator), oldPass, newPass);
         checkErrorCode(response);
    }
   /**
     * четене на признак за двоен печат на тотала
     */

   public boolean GetDoubleHTotal() throws Exception {
       // Reads DblHeigh_totalinreg with an empty index, the same variable GetDblHeightotalinreg
       // reads with "0".
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.DblHeigh_totalinreg, "");
       checkErrorCode(response);
       return response.getInt("VarValue") == 1;
   }
   /**
    * Задаване на признак за удвояване на печата на ОБЩАТА СУМА
    */
   public void SetDoubleHTotal(boolean val ) throws Exception {
       // Sends exactly the same request as SetDblHeightotalinreg.
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.DblHeigh_totalinreg, "" , val?"1":"0");
       checkErrorCode(response);
   }

    public void Logo_Restart() throws IOException, FiscalException {
        // Sends variant 1 of command 202 with the literal argument "RESTART".
        FiscalResponse response = getConnectedModel().command202Variant1Version0("RESTART");
        checkErrorCode(response);
    }

    /**
     * execute stamp cmd (cmd 127)
     * @param mode
     * @param control
     * @throws IOException
     * @throws FiscalException
     */
    public void Stamp_Operation(String mode, String control) throws IOException, FiscalException {
        // Mode and control are passed to command 127 unchanged.
        FiscalResponse response = getConnectedModel().command127Variant0Version0(mode, control);
        checkErrorCode(response);
    }

    /**
     * cmd 90
     */
    public String getConectedFDname() throws IOException, FiscalException {
        // Sends raw command 90 with a tab as its data and receives the reply as one string. The
        // reply is not passed through checkErrorCode.
        String reply = getConnectedModel().customCommand(90, "\t");
        // Takes the second tab-separated field, so a reply "a\tb\tc" yields "b". A reply with no
        // tab leaves one element, and index 1 throws ArrayIndexOutOfBoundsException.
        return reply.split("\t")[1];
    }


    /**
     * Starts at 0 and changes only when setKeysByModel matches a known device name.
     */
    private int MaxProgrammablePLU=0;
    /**
     * Starts at 0. It stays 0 for the two model groups whose case sets it so, and for any name the
     * switch does not list.
     */
    private int MaxProgrammableKeys=0;

    /**
     * Queries the device name on every call and sets both limits from it. A name not listed in the
     * switch leaves both fields at their previous values.
     */
    public void setKeysByModel() throws IOException, FiscalException {
            switch ( getConectedFDname() ){
            // Four names share a limit of 100000 PLUs and 8 keys.
            case "DP-05":
            case "DP-25":
            case "DP-35":
            case "DP-150":
                MaxProgrammablePLU=100000 ;
                MaxProgrammableKeys= 8;
                break;
            case "WP-50":
                MaxProgrammablePLU=100000 ;
                MaxProgrammableKeys=6;
                break;
            case "WP-500":
                MaxProgrammablePLU=100000 ;
                MaxProgrammableKeys=36;
                break;
            // This single name gets the lowest PLU limit, 3000, and no programmable keys.
            case "FMP-350":
                MaxProgrammablePLU=3000;
                MaxProgrammableKeys=0;
                break;
             // Seven names share a limit of 200000 PLUs and no programmable keys.
             case "FP-800":
             case "FP-700":
             case "FP-650":
             case "FP-650V":
             case "FP-700V":
             case "FP-800V":
             case "FP-2000":
                 MaxProgrammablePLU = 200000;
                 MaxProgrammableKeys = 0;
                 break;
            }
   }

    public int getMaxProgrammableKeys() throws IOException, FiscalException {
        // Re-reads the device name each time, so the result follows whichever device is connected
        // now.
        setKeysByModel();
        return MaxProgrammableKeys;
    }

    /**
     * The PLU limit that the last setKeysByModel found.
     */
    public int getMaxProgrammablePLU() {
        // Does not contact the device. It returns 0 until setKeysByModel or getMaxProgrammableKeys
        // has run at least once.
        return MaxProgrammablePLU;
    }

    /**
     * Прочитане на PLU код за клавиш
     * @param key
     * @return
     * @throws IOException
     * @throws FiscalException
     */
    public String readKey(int key) throws IOException, FiscalException {

        // The key number is the index into DPxx_PluCode. Key 4, for example, reads index "4".
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.DPxx_PluCode, String.valueOf( key) );
        checkErrorCode(response);
        // Uses get rather than getString, so the PLU code is returned as the reply's raw text.
        return ( response.get("VarValue" ));
    }

    /**
     * Записване на клавиш със PLU номер
     * @param key
     * @param plu
     * @throws IOException
     * @throws FiscalException
     */
    public void writeKey(int key, String plu) throws IOException, FiscalException {
        //cmd 255
        // plu is written as the text given, at the index of the key.
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.DPxx_PluCode, String.valueOf( key), plu );
        // The key and its PLU text are not checked against getMaxProgrammableKeys or
        // getMaxProgrammablePLU before the write.
        checkErrorCode(response);
    }


    //***********************************KeySurcharge


    public String GetKeySurchargeValue() throws IOException, FiscalException {
        // The surcharge getters and setters use the KeyNDB variables, and the discount ones use
        // the KeyOTS variables. Each is a scalar addressed with an empty index.
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.KeyNDB_value,"");
        checkErrorCode(response);
        return ( response.get("VarValue" ));
    }

    public String GetKeySurchargePercentage() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.KeyNDB_percentage,"");
        checkErrorCode(response);
        return ( response.get("VarValue" ));
    }


    public String GetKeyDiscountValue() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.KeyOTS_value, "");
        checkErrorCode(response);
        return ( response.get("VarValue" ));
    }

    public String GetKeyDiscountPercentage() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.KeyOTS_percentage, "");
        checkErrorCode(response);
        return ( response.get("VarValue" ));
    }

    public boolean getKeyDiscount_forbid() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.KeyOTS_forbidden, "" );
        checkErrorCode(response);
        // The text must equal "1" exactly. "0", "01" or " 1" all give false.
        return ( response.get("VarValue" ).equals("1") ) ;
    }

    public boolean getKeySurcharge_forbid() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.KeyNDB_forbidden, "" );
        checkErrorCode(response);
        // Same exact "1" comparison, applied to KeyNDB_forbidden.
        return ( response.get("VarValue" ).equals("1") ) ;
    }

    /**
     * The value text is written unchanged, so any number format is left to the device.
     */
    public void setKeySurcharge_value(String val) throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyNDB_value, "" , val );

        checkErrorCode(response);
    }

    public void setKeySurcharge_percentage(String val) throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyNDB_percentage, "" ,val );
        checkErrorCode(response);
    }

    public void setKeyDiscount_value(String val) throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyOTS_value,"", val);
        checkErrorCode(response);
    }

    public void setKeyDiscount_percentage(String val) throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyOTS_percentage, "", val );
        checkErrorCode(response);
    }

    public void setKeyDiscount_forbid(boolean val) throws IOException, FiscalException {
        // Encodes the flag as "1" for true and "0" for false before the write.
        String string_bool_val = val ? "1":"0";
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyOTS_forbidden, "", string_bool_val);
        checkErrorCode(response);
    }

    public void setKeySurcharge_forbid(boolean val) throws IOException, FiscalException {
        // Same "1"/"0" encoding, written to KeyNDB_forbidden.
        String string_bool_val = val ? "1":"0";
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.KeyNDB_forbidden,"",  string_bool_val );
        checkErrorCode(response);
     }

    public void UploadCertificate(String certificate) throws IOException, FiscalException {

        // The whole file is read to the end of the stream. The bytes are Base64-encoded and handed to
        // DataWriter tagged as a certificate. A missing path throws an IOException before
        // anything is sent.
        String string_certificate = Base64.encode(Files.readAllBytes(Paths.get(certificate)));
        DataWriter write = new DataWriter();
        write.writeDataBASE64(string_certificate, DataWriter.DataFileType.CERTIFICATE);

    }

    public void UploadProfile(String profile) throws IOException, FiscalException{
        // Files.readAllBytes loads the whole file into memory. A path string the file system
        // cannot parse makes Paths.get throw the unchecked InvalidPathException.
        String string_profile = Base64.encode(Files.readAllBytes(Paths.get(profile)));
        DataWriter write = new DataWriter();
        // A fresh DataWriter is created for each upload. The data is tagged PROFILE, where the
        // certificate upload tags it CERTIFICATE.
        write.writeDataBASE64(string_profile, DataWriter.DataFileType.PROFILE);

    }


    public String GetEcrLogNumber() throws Exception
    {
       // The log number is read and written as text with an empty index.
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrLogNumber, "");
       checkErrorCode(response);

       return( response.getString( "VarValue"));
    }

    public void SetEcrLogNumber(String val) throws Exception
    {
       FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrLogNumber, "", val);
       checkErrorCode(response);
    }

    public boolean GetEcrAskForPassword() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrAskForPassword, "");
        checkErrorCode(response);
        // Prefixing "" turns a null VarValue into the text "null", which is not "1". A missing
        // value therefore gives false rather than an exception.
        return ("" + response.getString("VarValue")).equals("1");
    }

    public void SetEcrAskForPassword( boolean val ) throws Exception{
        // The flag is encoded as "1" or "0" before the write.
        String strVal = (val ? "1" : "0");
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrAskForPassword, "", strVal);
        checkErrorCode(response);
        
    }
    
     public boolean GetEcrAskForVoidPassword() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.EcrAskForVoidPassword, "");
        checkErrorCode(response);
        // Same null-tolerant comparison: only the exact text "1" gives true.
        return ("" + response.getString("VarValue")).equals("1");
    }

    public void SetEcrAskForVoidPassword( boolean val ) throws Exception{
        String strVal = (val ? "1" : "0");
        FiscalResponse response = getConnectedModel().Command255Write( FiscalDevice.cmd255Name.EcrAskForVoidPassword, "", strVal);
        checkErrorCode(response);       

    }
    
    
    
    public ValueVAT GetActiveVATrates() throws Exception {
        // Command 50 returns the Z-report number, seven rates TaxA to TaxG and a DateTime text,
        // all read after the error check.
        FiscalResponse response = getConnectedModel().command50Variant0Version0();
        checkErrorCode(response);
        // Argument order must match the ValueVAT constructor: the report number, then rates A
        // through G, then the date-time text.
        return new ValueVAT(response.getInt("nZreport"), response.getDouble("TaxA"), response.getDouble("TaxB"), response.getDouble("TaxC"), response.getDouble("TaxD"),
                response.getDouble("TaxE"), response.getDouble("TaxF"), response.getDouble("TaxG"), response.getString("DateTime"));
    }

    /**
     * A static nested holder with no link to the device. The constructor sets all nine fields once
     * and nothing here changes them afterwards.
     */
    public static class ValueVAT {

        private int	nZreport;
        private double TaxA;
        private double TaxB;
        private double TaxC;
        private double TaxD;
        private double TaxE;
        private double TaxF;
        private double TaxG;
        /**
         * Package-private rather than private like the other fields, so code in this package can
         * reach it directly as well as through getDateTime.
         */
        String DateTime;

        /**
         * Each tax rate is stored exactly as passed, with no rounding or range check.
         */
        public ValueVAT(int nZreport,double taxa, double taxb, double taxc, double taxd, double taxe, double taxf, double taxg, String dateTime) {
            this.nZreport=nZreport;
            this.TaxA=taxa;
            this.TaxB=taxb;
            this.TaxC=taxc;
            this.TaxD=taxd;
            this.TaxE=taxe;
            this.TaxF=taxf;
            this.TaxG=taxg;
            this.DateTime=dateTime;
        }

        public int getnZreport()
        {
            return nZreport;
        }

        public double getTaxA()
        {
            return TaxA;
        }
        public double getTaxB()
        {
            return TaxB;
        }
        public double getTaxC()
        {
            return TaxC;
        }
        public double getTaxD()
        {
            return TaxD;
        }
        public double getTaxE()
        {
            return TaxE;
        }
        public double getTaxF()
        {
            return TaxF;
        }
        public double getTaxG()
        {
            return TaxG;
        }
        public String getDateTime () { return DateTime;}
    }

    public boolean GetProfileType() throws IOException, FiscalException {
        FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.ProfileType, "");
        checkErrorCode(response);
        // Only the exact text "1" gives true. A null VarValue becomes "null" through the
        // concatenation and gives false.
        return ("" + response.getString("VarValue")).equals("1");
    }
         
       public String GetProfileStartDate() throws Exception
    {
       // The profile start and end dates are returned as the raw VarValue text. No date parsing
       // happens here.
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Profile_startDate, "");
       checkErrorCode(response);

       return( response.getString( "VarValue"));
    }
       
       
       public String GetProfileEndDate() throws Exception
    {
       FiscalResponse response = getConnectedModel().Command255Read( FiscalDevice.cmd255Name.Profile_endDate, "");
       checkErrorCode(response);

       return( response.getString( "VarValue"));
    }
  
    
           
}
