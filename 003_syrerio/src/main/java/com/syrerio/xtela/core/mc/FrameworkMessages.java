/*
 * Supplies the framework's log and audit message texts as a base resource bundle keyed by strings
 * such as "msg_04". ResourceBundle lookups call getContents, which hands back the static contents
 * table of key/text pairs. Because the class name carries no locale suffix, ResourceBundle uses it
 * as the fallback for any locale that has no more specific FrameworkMessages variant. Most texts
 * hold numbered {n} placeholders in java.text.MessageFormat style, which stay unfilled until a
 * caller formats them with its own arguments.
 */
package com.syrerio.xtela.core.mc;

import java.util.ListResourceBundle;

/**
 * Resource bundle exposing Framework Messages.
 */

public class FrameworkMessages extends ListResourceBundle {
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Returns the shared static table itself rather than building a new one, so each bundle
        // instance reads the same rows. ListResourceBundle calls this when it first builds its key
        // lookup, and it rejects a null key or null value with a NullPointerException at that
        // point.
        return contents;
    }
    /**
     * Each row must be a two-element array of key then text. The keys are unique and leave gaps
     * (msg_68 to msg_79 and msg_108 to msg_119 are absent), so asking for a missing key throws
     * MissingResourceException unless a parent bundle supplies it. If a key were repeated, the
     * later row would replace the earlier one in the lookup map without any error. Placeholder
     * counts differ per entry: msg_04 takes two arguments, so formatting it with "ops" and "hostA"
     * gives "Invalid password attempted for principal ops from hostA", while msg_104 needs ten,
     * {0} to {9}. The texts msg_80 to msg_97 hold no placeholders and come back unchanged. If
     * these strings pass through MessageFormat, a single quote added to any text must be written
     * twice, or it starts a quoted section and the placeholders after it are not replaced.
     */
    static final Object[][] contents = {
{ "msg_01", "Null HTTP request from {0}" },		
{ "msg_02", "Malformed Authorization header from {0}" },
{ "msg_03", "Only basic authentication supported; invalid request header from {0}" },
{ "msg_04", "Invalid password attempted for principal {0} from {1}" },
{ "msg_05", "Invalid principal {0} attempted from {1}" },
{ "msg_06", "Cannot check password for principal {0} from {1}" },
{ "msg_07", "Null invocation; authorization failure on request from {0}" },
{ "msg_08", "Null or empty method on request from {0}" },
{ "msg_09", "Credential check against ACL {0} failed for principal {1} accessing {2} on request from {3}" },
{ "msg_10", "Acl {0} not found; authorization failure on request from {1}" },
{ "msg_11", "Caught exception {0} on request from {1}" },
{ "msg_12", "Check against ACL {0} failed for principal {1} accessing {2} on request from {3}" },
{ "msg_13", "Principal name not available for getting credentials" },
{ "msg_14", "Invalid principal name or password for getting credentials" },
{ "msg_15", "Method to get credentials unable to provide credentials" },
{ "msg_16", "Principal name not available for getting foreign credentials" },
{ "msg_17", "Invalid principal name or password for getting foreign credentials" },
{ "msg_18", "Method to get foreign credentials unable to provide credentials" },
{ "msg_19", "User {0} created" },
{ "msg_20", "Attempt to create user {0} failed due to exception {1}" },
{ "msg_21", "User {0} updated" },
{ "msg_22", "Attempt to update user {0} failed due to exception {1}" },
{ "msg_23", "Endpoint=\"{0}\", Principal {1} created" },
{ "msg_24", "Attempt to create Endpoint {0} failed due to exception {1}" },
{ "msg_25", "Endpoint=\"{0}\", Principal {1} updated" },
{ "msg_26", "Attempt to update endpoint {0} failed due to exception {1}" },
{ "msg_27", "Group {0} created" },
{ "msg_28", "Attempt to create group {0} failed due to exception {1}" },
{ "msg_29", "Principal {0} added to group {1}" },
{ "msg_30", "Attempt to add principal {0} to group {1} failed" },
{ "msg_31", "Attempt to add principal {0} to group {1} failed due to exception {2}" },
{ "msg_32", "Principal {0} removed from group {1}" },
{ "msg_33", "Attempt to remove principal {0} from group {1} failed" },
{ "msg_34", "Attempt to remove principal {0} from group {1} failed due to exception {2}" },
{ "msg_35", "Attempt to delete management server {0} failed--not permitted" },
{ "msg_36", "Endpoint=\"{0}\", Principal {1} deleted/uninstalled." },
{ "msg_37", "Principal {0} deleted" },
{ "msg_38", "Attempt to delete principal {0} failed due to exception {1}" },
{ "msg_39", "Attempt to define management server {0} failed because identity was not domain-qualified" },
{ "msg_40", "Management server {0} defined" },
{ "msg_41", "Attempt to define mgmt server {0} failed due to exception {1}" },
{ "msg_42", "Attempt to update management server {0} failed because identity was not domain-qualified" },
{ "msg_43", "Management server {0} updated" },
{ "msg_44", "Attempt to update management server {0} failed due to exception {1}" },
{ "msg_45", "Attempt to clear management server {0} failed because identity was not domain-qualified" },
{ "msg_46", "Management server {0} cleared" },
{ "msg_47", "Attempt to clear mgmt server {0} failed due to exception {1}" },
{ "msg_48", "Password set for {0}" },
{ "msg_49", "Attempt to set password for principal {0} failed due to exception {1}" },
{ "msg_50", "Set roles {0} for principal {1}" },
{ "msg_51", "Attempt to set roles {0} to principal {1} failed due to exception {2}" },
{ "msg_52", "Added roles {0} for principal {1}" },
{ "msg_53", "Attempt to add roles {0} to principal {1} failed due to exception {2}" },
{ "msg_54", "Dropped roles {0} from principal {1}" },
{ "msg_55", "Attempt to drop roles {0} from principal {1} failed due to exception {2}" },
{ "msg_56", "Role {0} ({1}) created" },
{ "msg_57", "Attempt to define role {0} failed due to exception {1}" },
{ "msg_58", "Attempt to create role {0} failed due to exception {1}" },
{ "msg_59", "Role {0} ({1}) for domain {2} defined" },
{ "msg_60", "Attempt to define role {0} for domain {1} failed due to exception {2}" },
{ "msg_61", "Role {0} deleted" },
{ "msg_62", "Attempt to delete role {0} failed due to exception {1}" },
{ "msg_63", "Role {0} for domain {1} cleared" },
{ "msg_64", "Attempt to clear role {0} for domain {1} failed due to exception {2}" },
{ "msg_65", "Endpoint: {0}" },
{ "msg_66", "Endpoint Ping Service failed to start {0}" },
{ "msg_67", " Errors occured during parsing task ??." },
{ "msg_80", "ClassNotFoundException" },
{ "msg_81", "DBNoSuchElementException" },
{ "msg_82", "DBSyncException" },
{ "msg_83", "EventDispatcherException" },
{ "msg_84", "EventNotRegisteredException" },
{ "msg_85", "Exception" },
{ "msg_86", "IOException" },
{ "msg_87", "NoSuchMethodException" },
{ "msg_88", "Throwable" },
{ "msg_89", "notify(3)" },
{ "msg_90", "notify(5)" },
{ "msg_91", "notify(10)" },
{ "msg_92", "subscribe()" },
{ "msg_93", "unsubscribe()" },
{ "msg_94", "register()" },
{ "msg_95", "unregister()" },
{ "msg_96", "getPriority()" },
{ "msg_97", "registerPredefinedEvents()" },
{ "msg_98", "event identifier:{0}" },
{ "msg_99", "event identifier:{0}, task identifier:{1}" },
{ "msg_100", "event identifier:{0}, priority:{1}, handler:{2}" },
{ "msg_101", "event identifier:{0}, priority:{1}, handler:{2}, defer:{3}" },
{ "msg_102", "event identifier:{0}, priority:{1}, annotation:{2}" },
{ "msg_103", "event identifier:{0}, priority:{1}, endpoint identifier:{2}, event time:{3}, annotation:{4}" },
{ "msg_104", "event identifier:{0}, priority:{1}, endpoint identifier:{2}, event source:{3}, event time:{4}, record identifier:{5}, constraint identifier:{6}, annotation:{7}, task identifier:{8}, event record:{9}" },
{ "msg_105", "Exception, {0}, was thrown in method, {1}, in Event Dispatcher Service.  The method parameters are as follows:  {2}." },
{ "msg_106", "Exception, {0}, was caught in method, {1}, in Event Dispatcher Service.  The method parameters are as follows:  {2}." },
{ "msg_107", "Exception, {0}, was caught in method, {1}, in Event Dispatcher Service.  The method parameters are as follows:  {2}.  Throwing exception, {3}." },
{ "msg_120", "Automatic update of endpoint {0} has begun" },
{ "msg_121", "Automatic update of endpoint {0} has succeeded" },
{ "msg_122", "Automatic update of endpoint {0} has failed" },
    };
}
