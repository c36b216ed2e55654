package com.syrerio.xtela.stm.ui.util;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.core.ui.util.Validation;

import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class STMValidation extends Validation{


  public STMValidation() {

  }

  /**
   * Always true, so checkName never adds an error in the parameter isValid.
   */
  public static boolean isUniqueParameterName(StmTaskParameters parm) {
    return true;
  }

  /** Checks whether the taskParameter object is valid or not
  * @param parm object at hand to be validated
   * @param checkName boolean to check if parameter name is unique or not.
  * @return a List of the error message keys
  */
  public static List isValid(StmTaskParameters parm, boolean checkName) {
      // A null parameter set stops at a single error. Otherwise every failed check adds its key,
      // so the list can hold several.
      Vector errVect = new Vector();

      if (parm == null){
          errVect.add("BWMUT90000I");
          return errVect;
      }
      if (checkName && !isUniqueParameterName(parm)){
          errVect.add("BWAUG9002I");
      }
      // A missing URL and a malformed URL report the same error key.
      if (Validation.isNull(parm.getXmlTransDefUrl())){
          errVect.add("BWMUT9000I");
      }else{
          try {
              Validation.isCorrectFormatOfURL(parm.getXmlTransDefUrl());
          } catch (MalformedURLException mex) {
              errVect.add("BWMUT9000I");
          }
      }
      return errVect;
  }



  public static boolean isCorrectTime(long time) {
    return Validation.isCorrectTime(time);
  }

  public static boolean isUniqueConstraintName(String value, Enumeration en) {

    return Validation.isUniqueConstraintName(value, en);

  }


  /**
   * Always true, so checkName never adds an error in the task-constraint isValid.
   */
  public static boolean isUniqueConstraintName(StmTaskConstraints taskConstraints) {

      return true;
  }

  /**
   * A DBSyncException is printed, and the name is then treated as not unique.
   */
  public static boolean isUniqueConstraintName(String name) {
      try{
          return Validation.isUniqueConstraintName(name, StmTaskConstraints.getTaskConstraints());
      } catch (DBSyncException se){
          se.printStackTrace();
          return false;
      }catch (DBNoSuchElementException ne) {
          // no stored constraints, so the name is unique
      }
      return true;

  }



  /** Checks whether the constraint object is valid or not
   * @param selConst object at hand to be validated
   * @param checkName boolean to check if constraint name is valid or not.
   * @return a List of the error message keys
   */
  public static List isValid(StmTaskConstraints selConst, boolean checkName){
      // selConst must not be null, since there is no null guard here.
      Vector errVect = new Vector();

      if (checkName && !isUniqueConstraintName(selConst)){
          errVect.add("BWAUG9002I");
      }
      // The task-level time keys differ from the transaction-level keys below, so the two kinds of
      // constraint report distinct messages.
      if (!isCorrectTime(selConst.getServiceTimeConstraint())){
          errVect.add("BWMUT9008I");
      }
      if (!isCorrectTime(selConst.getRoundTripTimeConstraint())){
          errVect.add("BWMUT9007I");
      }
      return Validation.vectorToErrList(errVect);
  }

    /** Checks whether the constraint object is valid or not
     * @param selConst object at hand to be validated
     * @return a List of the error message keys
     */
    public static List isValid(StmTransConstraints selConst){
        Vector errVect = new Vector();

        if (!isCorrectTime(selConst.getServiceTimeConstraint())){
            errVect.add("BWMUT9002I");
        }
        if (!isCorrectTime(selConst.getRoundTripTimeConstraint())){
            errVect.add("BWMUT9001I");
        }
        return Validation.vectorToErrList(errVect);
    }

}
