/*
 * Plain holder of the settings XformEngine.executeXform reads: the bundle name, whether to
 * translate IDs, the ordered operation names, and the strip and join flags.
 */
package com.syrerio.report.xform;

import java.util.List;

public class XformOps {
    /**
     * Unset flags are false and unset references null; checkArgs rejects only a null XformOps, not
     * null fields here.
     */
    boolean convertIDs;
    List operations;
    boolean stripStatsID;
    boolean joinWithOrigData;
    /**
     * Passed to ResourceBundle.getBundle, so it is a base name resolved for the default locale.
     */
    String properties;// Name of the properties bundle to load
    

    public void setConvertIDs(boolean convert){
        convertIDs = convert;
    }

    public void setOperations(List op){
        operations = op;
    }
    public void setStripStatsID(boolean strip){
        stripStatsID = strip;
    }

    public void setJoinWithOrigData(boolean join){
        joinWithOrigData = join;
    }
    
    public void setProperties(String props){
        properties = props;
    }
    
    public String getProperties(){
        return properties;
    }    

    public boolean getConvertIDs(){
	return convertIDs;
    }

    public List getOperations(){
        return operations;
    }
    public boolean getStripStatsID(){
        return stripStatsID;
    }

    public boolean getJoinWithOrigData(){
        return joinWithOrigData;
    }
    
    
}
