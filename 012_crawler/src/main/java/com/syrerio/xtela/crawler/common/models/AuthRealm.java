package com.syrerio.xtela.crawler.common.models;

/**
 * The credentials for one authentication realm (or for the proxy). Empty strings mean unset.
 */
public class AuthRealm
{
	private String realmName = "";
	private String username = "";
	private String password = "";

	public String getRealmName() { return realmName; }
	public void setRealmName(String realmName) { this.realmName = realmName; }

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }

	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }

	/** Takes over the values of another realm. */
	public void copy(AuthRealm other)
	{
		realmName = other.getRealmName();
		username = other.getUsername();
		password = other.getPassword();
	}

	public void clear()
	{
		realmName = "";
		username = "";
		password = "";
	}
}
