package com.syrerio.xtela.crawler.forwarding;

import java.io.Serializable;

/**
 * A trace message; the type tells the trace point (1 entry or exit, 4 constructor, 8 init,
 * 16 step, 32 value).
 */
public class TraceMsg implements Serializable, MsgBase
{
        private int type;
        private String message;

        public void setType(int type) { this.type = type; }
        public int getType() { return type; }

        public void setMessage(String message) { this.message = message; }
        public String getMessage() { return message; }
}
