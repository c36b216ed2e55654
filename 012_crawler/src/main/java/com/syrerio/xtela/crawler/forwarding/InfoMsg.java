/*
 * Holds one informational message for the filters: its English text, a type (NORMAL, IMPORTANT or
 * another value a caller sets), a message id fixed at 16, and an RBMsg annotation. The no-argument
 * constructor starts with empty text and an empty annotation, and the caller fills in text and
 * type through the setters.
 */
package com.syrerio.xtela.crawler.forwarding;

import com.syrerio.util.ex.LocalizedText;
import com.syrerio.xtela.core.i18n.RBMsg;

import java.io.Serializable;
import java.util.Locale;

public class InfoMsg implements Serializable, MsgBase
{
        public final static int NORMAL    = 1;  
        public final static int IMPORTANT = 2;

        private String message;
        private int    type;
        private int    msgId;
        private RBMsg  annotation;

        public InfoMsg()
        {
                message = "";
                type = 0; 
                msgId = 16;
                this.annotation = new RBMsg("");
        }

        /**
         * Renders the text in English at construction, so later changes to the RBMsg are not
         * reflected. The casts require the RBMsg to be a LocalizedText. The annotation is a new
         * RBMsg built from the key, file and parameters of a, so it is a separate object from a.
         */
        public InfoMsg(RBMsg a)
        {
                this.message = a.getDisplayString(Locale.ENGLISH);
                type = 0; 
                msgId = 16;

                this.annotation = new RBMsg(((LocalizedText) a).getKey(),
                                            ((LocalizedText) a).getFile(),
                                            ((LocalizedText) a).getParmeters());
        }

        public void setMessage(String message)
        {
                this.message = message;
        }

        public void setType(int type)
        {
                this.type = type;
        }

        public String getMessage()
        {
                return message;
        }

        public RBMsg getAnnotation()
        {
                return annotation;
        }

        public int getType() { return type; }
        public int getMsgId() { return msgId; }

        /**
         * Resets text, type and id to the no-argument defaults but keeps the annotation.
         */
        public void clean()
        {
                type = 0;
                msgId = 16;
                message = "";
        }
}
