package com.syrerio.xtela.report.common;

/**
  * This is an URL encoding class. All &,',",<,> will be replaced by &amp;,&apos;,&quot;,&lt;,&gt;.
  * It will not be encoded if it is already encoded.
  */

public class ReportURLEncoder
{
	private static final String AMP  = "amp;";
	private static final String APOS = "apos;";
	private static final String QUOT = "quot;";
	private static final String LT   = "lt;";
	private static final String GT   = "gt;";

	/**
	 * Replaces each ', ", < and > with its entity, and each & unless it already starts one of the
	 * five entities. For example, a<b becomes a&lt;b, and &amp; stays as it is. A null argument
	 * throws NullPointerException.
	 */
	public static String encode( String s )
	{
		StringBuffer sb = new StringBuffer( s );

		for( int i=0; i<sb.length(); i++ )

			if( sb.charAt(i) == '&' )
				if(
					(sb.toString()).startsWith( AMP, i+1 ) ||
					(sb.toString()).startsWith( APOS, i+1 ) ||
					(sb.toString()).startsWith( QUOT, i+1 ) ||
					(sb.toString()).startsWith( LT, i+1 ) ||
					(sb.toString()).startsWith( GT, i+1 )
				)
				;
				else
				{
					sb.setCharAt( i, '&' );
					sb.insert( i+1, AMP );
					// Steps over the inserted entity text so that its '&' is not scanned again. An
					// '&' at 0 becomes "&amp;" in 0..4; i becomes 4 and the loop moves on to 5.
					i+=AMP.length();
				}
			else if( sb.charAt(i) == '\'' )
			{
				sb.setCharAt( i, '&' );
				sb.insert( i+1, APOS );
				i+=APOS.length();
			}
			else if( sb.charAt(i) == '\"' )
			{
				sb.setCharAt( i, '&' );
				sb.insert( i+1, QUOT );
				i+=QUOT.length();
			}
			else if( sb.charAt(i) == '<' )
			{
				sb.setCharAt( i, '&' );
				sb.insert( i+1, LT );
				i+=LT.length();
			}
			else if( sb.charAt(i) == '>' )
			{
				sb.setCharAt( i, '&' );
				sb.insert( i+1, GT );
				i+=GT.length();
			}

		return sb.toString();
	}
}
