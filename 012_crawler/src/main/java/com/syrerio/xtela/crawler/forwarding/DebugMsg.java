/*
 * Plain serializable bean carrying one debug message to the filters; its setters check nothing.
 */
package com.syrerio.xtela.crawler.forwarding;

import java.io.Serializable;

/**
 * A debug message: type 1 carries a Throwable, type 2 a text.
 */
public class DebugMsg implements Serializable, MsgBase
{
        /**
         * Nothing ties type to the payload: message and throwable start null and stay null until
         * set, whatever the type.
         */
        private int type;
        private String message;
        private Throwable throwable;

        public void setType(int type) { this.type = type; }
        public int getType() { return type; }

        public void setMessage(String message) { this.message = message; }
        public String getMessage() { return message; }

        public void setThrowable(Throwable throwable) { this.throwable = throwable; }
        public Throwable getThrowable() { return throwable; }
}
