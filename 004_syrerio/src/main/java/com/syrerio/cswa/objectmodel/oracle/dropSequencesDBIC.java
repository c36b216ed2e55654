/*
 * Drops a fixed set of Oracle sequences as a database install component by passing its statement
 * list to the inherited install routine.
 */
package com.syrerio.cswa.objectmodel.oracle;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class dropSequencesDBIC extends DBInstallComp

{

    /**
     * Each entry is one complete DROP SEQUENCE statement; dropping another sequence means adding
     * one string here.
     */
    private static String [] statements =
    {
      " DROP SEQUENCE TASKSEQ",
" DROP SEQUENCE URLSEQ",
" DROP SEQUENCE ENDPOINTSEQ",
" DROP SEQUENCE TSCHEDSEQ",
" DROP SEQUENCE VISSEQ",
" DROP SEQUENCE EVENTSEQ",
" DROP SEQUENCE EAATPSEQ",
" DROP SEQUENCE EAATCSEQ",
" DROP SEQUENCE CRAWLERTPSEQ",
" DROP SEQUENCE CRAWLERTCSEQ",
" DROP SEQUENCE STMTPSEQ",
" DROP SEQUENCE STMTCSEQ",
" DROP SEQUENCE CSWITPSEQ",
" DROP SEQUENCE FPSEQ",
" DROP SEQUENCE CSWISEQ",
" DROP SEQUENCE ORGSEQ",
" DROP SEQUENCE HTTPSEQ"

    
     
    };

    /** Constructor which sets the name and level.
     */
    public dropSequencesDBIC()
    {
        this.name = "dropSequencesDBIC";
        this.level = 10;
        // Set to false so a failing drop, such as for a sequence that was never created, is not
        // flagged to stop the run.
        fStopOnErrors = false;
    }

    
    /**
     * The resource bundle is not used; only the fixed statement array reaches the base class.
     */
    public int install(Connection conn, ResourceBundle resources)
    throws SQLException
    {
        return super.install( conn, statements );
    }
}
