/*
 * Holds two tables whose rows each pair a namespace URI in column 0 with a schema file path,
 * starting with a slash, in column 1. One table covers the per-tax-year end-of-year schemas and
 * the other covers the consolidated schemas.
 */
package paye.eoy.validator;

public class PAYEValidatorConstants
{
	/**
	 * Fourteen rows, one per tax year in ascending order; each file name carries the year in which
	 * that tax year ends, and the schema version differs from row to row, so a new year needs its
	 * own row with its exact file name.
	 */
	public static final String[][] EOY_ENTITY_RESOLUTION_TABLE =
		new String[][]{ 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/10-11/1",           "/EOY-2011-v0-9.xsd"			},                                                  // 2010 - 11 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/11-12/1",           "/EOY-2012-v1-1-finalDraft.xsd"},                                                  // 2011 - 12 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/12-13/1",           "/EOY-2013-v1-0.xsd"			},                                                  // 2012 - 13 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/13-14/1",           "/EOY-2014-v1-0.xsd" 			},                                                  // 2013 - 14 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/14-15/1",           "/EOY-2015-v1-0.xsd" 			},                                                  // 2014 - 15 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/15-16/1",           "/EOY-2016-v1-1.xsd" 			},                                                  // 2015 - 16 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/16-17/1",           "/EOY-2017-v1-1.xsd" 			},                                                  // 2016 - 17 EOY XSD 
	                  {"http://www.bravavia.gov.uk/taxation/EOY/17-18/1",           "/EOY-2018-v1-2.xsd" 			}, 		
	                  {"http://www.bravavia.gov.uk/taxation/EOY/18-19/1",           "/EOY-2019-v1-0.xsd" 			},
	                  {"http://www.bravavia.gov.uk/taxation/EOY/19-20/1",           "/EOY-2020-v1-0.xsd" 			},	
	                  {"http://www.bravavia.gov.uk/taxation/EOY/20-21/1",           "/EOY-2021-v1-0.xsd" 			},
	                  {"http://www.bravavia.gov.uk/taxation/EOY/21-22/1",           "/EOY-2022-v1-0.xsd" 			},
	                  {"http://www.bravavia.gov.uk/taxation/EOY/22-23/1",           "/EOY-2023-v1-0.xsd" 			},
	                  {"http://www.bravavia.gov.uk/taxation/EOY/23-24/1",           "/EOY-2024-v1-0.xsd" 			},
	};                                                                                                               
	
  /**
   * Five rows keyed by consolidated schema version rather than by tax year; in the file name the
   * version's dot becomes a dash and a whole-number version gains a zero minor part, e.g. version
   * 1.5 maps to v1-5 and version 2 to v2-0.
   */
  public static final String[][] CONSOLIDATED_RESOLUTION_TABLE = 	                       
     new String[][] {{"http://www.bravavia.gov.uk/taxation/EOY-consolidated/1",        "/EOY-consolidated-v1-0.xsd"},
                     {"http://www.bravavia.gov.uk/taxation/EOY-consolidated/1.5",      "/EOY-consolidated-v1-5.xsd"},
                     {"http://www.bravavia.gov.uk/taxation/EOY-consolidated/2",        "/EOY-consolidated-v2-0.xsd"},
                     {"http://www.bravavia.gov.uk/taxation/EOY-consolidated/3",        "/EOY-consolidated-v3-0.xsd"},
                     {"http://www.bravavia.gov.uk/taxation/EOY-consolidated/3.1",      "/EOY-consolidated-v3-1.xsd"},
	};
}
