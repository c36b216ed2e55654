<?xml version="1.0" encoding="UTF-8"?>
<!-- An event's drill-down (EventDrillDownTagHandler): the result set's columns (one per field, a cell
     per record) as a table of one row per record, headed by the columns' labels. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>
  <xsl:template match="/result-set">
    <p class="population"><xsl:value-of select="@population"/></p>
    <table class="resultSet" border="1">
      <tr><xsl:for-each select="column"><th><xsl:value-of select="@value"/></th></xsl:for-each></tr>
      <xsl:for-each select="column[1]/cell">
        <xsl:variable name="row" select="position()"/>
        <tr><xsl:for-each select="../../column"><td><xsl:value-of select="cell[$row]"/></td></xsl:for-each></tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
