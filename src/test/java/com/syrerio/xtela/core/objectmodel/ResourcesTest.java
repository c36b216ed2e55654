/*
 * Checks that an endpoint and a user persist and read back through sync, and that syncing an
 * endpoint key with no row throws DBNoSuchElementException. Each test gets its own empty database
 * from the rule.
 */
package com.syrerio.xtela.core.objectmodel;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.security.Role;
import com.syrerio.xtela.core.security.RoleSet;

/** Endpoints and users persist and read back; a missing key is reported. */
public class ResourcesTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    @Test
    public void endpointPersistsChangesAndReadsBack() throws Exception {
        EndPoint ep = new EndPoint();
        ep.setName("web1");
        ep.setIpaddress("127.0.0.1");
        ep.persist();
        // A new object given only the UUID loads the stored fields on sync; the creation timestamp
        // is set when the endpoint is stored.
        EndPoint read = new EndPoint(ep.getUUID());
        read.sync();
        assertEquals("web1", read.getName());
        assertEquals("127.0.0.1", read.getIpaddress());
        assertTrue(read.getCreationTimestamp() > 0);

        read.setName("web2");
        // A second persist of a read object updates its row, so the list still holds one endpoint,
        // now with the new name.
        read.persist();
        List all = Collections.list(EndPoint.getEndPoints());
        assertEquals(1, all.size());
        assertEquals("web2", ((EndPoint) all.get(0)).getName());
    }

    @Test(expected = DBNoSuchElementException.class)
    public void missingEndpointIsNoSuchElement() throws Exception {
        new EndPoint("0000000000000000").sync();
    }

    @Test
    public void userKeepsItsTimeZoneAndRoles() throws Exception {
        assertFalse(User.exists("alice"));
        User user = new User("alice", "local");
        user.setTimeZoneID("Europe/Paris");
        user.persist();
        assertTrue(User.exists("alice"));

        // The second constructor argument differs from the stored one, yet sync still reads the
        // stored time zone by user ID.
        User read = new User("alice", "");
        read.sync();
        assertEquals("Europe/Paris", read.getTimeZoneID());
        assertEquals("alice", ((User) User.getUsers().nextElement()).getUserid());
        assertFalse(read.getRoleSet().contains(3));

        Vector roles = new Vector();
        roles.add(new Role(12));
        roles.add(new Role(3));
        // The roles column is written directly in RoleSet's text form, so the next sync has to
        // parse it back.
        try (Connection conn = DBManager.getConnection();
             PreparedStatement ps = conn.prepareStatement("UPDATE USERS SET ROLES = ? WHERE RESOURCEID = ?")) {
            ps.setString(1, new RoleSet(roles).toString());
            ps.setString(2, "alice");
            ps.executeUpdate();
        }
        read.sync();
        RoleSet readRoles = read.getRoleSet();
        assertTrue(readRoles.contains(3));
        assertTrue(readRoles.contains(12));
        // Role 19 was never written, so it is absent.
        assertFalse(readRoles.contains(19));
    }
}
