package paye.multiyear;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Defines the known tax years.
 */
public abstract class TaxYear
{

    public static final String TAX_YEAR = "TAX_YEAR";
    
    /**
     * The static block below fills this map, so this declaration must stay above that block. Keys
     * are toString values, so only the 21 dated years can be looked up.
     */
    private static final Map<String,TaxYear> taxYearMap = new HashMap<String,TaxYear>();
    
    public static final InactiveTaxYear TAX_YEAR_0304 = new InactiveTaxYear ("0304");

    public static final InactiveTaxYear TAX_YEAR_0405 = new InactiveTaxYear("0405");

    public static final InactiveTaxYear TAX_YEAR_0506 = new InactiveTaxYear("0506");

    public static final InactiveTaxYear TAX_YEAR_0607 = new InactiveTaxYear("0607");

    public static final InactiveTaxYear TAX_YEAR_0708 = new InactiveTaxYear("0708");

    public static final InactiveTaxYear TAX_YEAR_0809 = new InactiveTaxYear("0809");

    public static final InactiveTaxYear TAX_YEAR_0910 = new InactiveTaxYear("0910");
    
    public static final InactiveTaxYear TAX_YEAR_1011 = new InactiveTaxYear("1011");

    public static final InactiveTaxYear TAX_YEAR_1112 = new InactiveTaxYear("1112");

    public static final InactiveTaxYear TAX_YEAR_1213 = new InactiveTaxYear("1213");

    public static final InactiveTaxYear TAX_YEAR_1314 = new InactiveTaxYear("1314");

    public static final InactiveTaxYear TAX_YEAR_1415 = new InactiveTaxYear("1415");

    public static final InactiveTaxYear TAX_YEAR_1516 = new InactiveTaxYear("1516");

    public static final InactiveTaxYear TAX_YEAR_1617 = new InactiveTaxYear("1617");

    public static final InactiveTaxYear TAX_YEAR_1718 = new InactiveTaxYear("1718");

    public static final InactiveTaxYear TAX_YEAR_1819 = new InactiveTaxYear("1819");
    
    public static final ActiveTaxYear TAX_YEAR_1920 = new ActiveTaxYear ("1920");
    
    public static final ActiveTaxYear TAX_YEAR_2021 = new ActiveTaxYear ("2021");
    
    public static final ActiveTaxYear TAX_YEAR_2122 = new ActiveTaxYear ("2122");
    
    public static final ActiveTaxYear TAX_YEAR_2223 = new ActiveTaxYear ("2223");
    
    /**
     * A new year needs four things: its constant, an entry at the end of ALL (and of ALL_ACTIVE if
     * active), an addValue call, and a band in estimateFromPeriodEndDate.
     */
    public static final ActiveTaxYear TAX_YEAR_2324 = new ActiveTaxYear ("2324");

    /**
     * This occurs when a payperiod end date is outside the
     * supported range of tax years
     */
    public static final TaxYear UNSUPPORTED = new InactiveTaxYear ("Tax Year Unsupported");
    
    /**
     * Like UNSUPPORTED, this is absent from taxYearMap, ALL and ALL_ACTIVE. Lookups by its text
     * fail, and the ordering methods never place it.
     */
    public static final TaxYear UNKNOWN = new InactiveTaxYear ("Tax Year Unknown");
    
    /**
     * Must stay oldest first with no gaps, because array positions drive since, between and until.
     */
    private static final ActiveTaxYear[] ALL_ACTIVE =
    {
        TAX_YEAR_1920,
        TAX_YEAR_2021,
        TAX_YEAR_2122,
        TAX_YEAR_2223,
        TAX_YEAR_2324
    };
    
    /**
     * The oldest-first order here is what isAfter and isBefore compare by.
     */
    private static final TaxYear[] ALL = 
    {
        TAX_YEAR_0304,
        TAX_YEAR_0405,
        TAX_YEAR_0506,
        TAX_YEAR_0607,
        TAX_YEAR_0708,
        TAX_YEAR_0809,
        TAX_YEAR_0910,
        TAX_YEAR_1011,
        TAX_YEAR_1112,
        TAX_YEAR_1213,
        TAX_YEAR_1314,
        TAX_YEAR_1415,
        TAX_YEAR_1516,
        TAX_YEAR_1617,
        TAX_YEAR_1718,
        TAX_YEAR_1819,
        TAX_YEAR_1920,
        TAX_YEAR_2021,
        TAX_YEAR_2122,
        TAX_YEAR_2223,
        TAX_YEAR_2324
    };
    
    /**
     * Shared empty result for any year not found in ALL_ACTIVE.
     */
    private static final ActiveTaxYear[] NONE =
    {
    };
    
    /**
     * Provides the array of all active tax years, oldest first.
     * 
     * @return the array of active tax years
     */
    public static ActiveTaxYear[] allActive ()
    {
        // Returns the shared array itself. Callers must not write into it, because positionOf and
        // the range methods read it.
        return ALL_ACTIVE;
    }
    
    /**
     * Returns a pre-sized array of TaxYears from startingYear until the
     * newest.  For instance, all years from TAX_YEAR_1920 up until the
     * newest can be specified with one simple declaration
     * <code>ActiveTaxYear</code>[] myYrs = since (TAX_YEAR_1920)
     *
     * @param startingYear The earliest year which appears first in this result
     * @return all TaxYears from startYear onwards, or an empty array if startingYear is not an active year
     */
    public static ActiveTaxYear[] since (ActiveTaxYear startingYear)
    {
        // Example: since(TAX_YEAR_2122) finds position 2 and sizes the result 5 - 2 = 3, giving
        // 2122, 2223, 2324.
        int startingPos = positionOf (startingYear);
        if (startingPos >= 0)
        {
            ActiveTaxYear[] result = new ActiveTaxYear[ALL_ACTIVE.length - startingPos];
            for (int i=startingPos, j=0; i<ALL_ACTIVE.length; i++,j++)
            {
                result[j] = ALL_ACTIVE[i];
            }
            return result;
        }
        return NONE;
    }
   
    /**
     * Returns this year in a pre-sized array.
     * @param year the year to wrap
     * @return an array holding only year
     */
    public static ActiveTaxYear[] only (ActiveTaxYear year)
    {
        return new ActiveTaxYear[] { year };
    }
    
    /**
     * Returns all TaxYears presented between startingYear and endingYear
     * inclusive.  Starting year must be earlier than ending year.
     * @param startingYear the <b>earlier</b> year in the timeline
     * @param endingYear the <b>later/newer</b> year in the timeline
     * @return an array of TaxYears from startingYear to endingYear, inclusive.
     */
    public static ActiveTaxYear[] between (ActiveTaxYear startingYear, ActiveTaxYear endingYear)
    {
        int startingPos = positionOf (startingYear);
        int endingPos = positionOf (endingYear);
        // Checked only when assertions are enabled; passing the same year twice fails it.
        assert (startingPos < endingPos) : "Starting year must be earlier than ending year";
        if (startingPos >= 0)
        {
            // Example: between(TAX_YEAR_2021, TAX_YEAR_2223) covers positions 1 to 3, so 3 - 1 + 1
            // = 3 years.
            ActiveTaxYear[] result = new ActiveTaxYear[endingPos-startingPos+1];
            for (int i=startingPos, j=0; i<=endingPos; i++,j++)
            {
                result[j] = ALL_ACTIVE[i];
            }
            return result;
        }
        return NONE;
    }
    
    /**
     * Returns all TaxYears presented up-to and including endingYear.
     * @param endingYear the <b>later/newer</b> year in the timeline
     * @return an array of TaxYears from earliest until and including
     * endingYear.
     */
    public static ActiveTaxYear[] until (ActiveTaxYear endingYear)
    {
        int endingPos = positionOf (endingYear);
        if (endingPos >= 0)
        {
            // Example: until(TAX_YEAR_2122) is position 2, giving 3 years starting from
            // TAX_YEAR_1920.
            ActiveTaxYear[] result = new ActiveTaxYear[endingPos+1];
            for (int i=0; i<=endingPos; i++)
            {
                result[i] = ALL_ACTIVE[i];
            }
            return result;
        }
        return NONE;
    }
    
    /**
     * Compares by identity. Null, or a year absent from ALL_ACTIVE, gives -1, which callers turn
     * into NONE.
     */
    private static int positionOf (ActiveTaxYear year)
    {
        int position = -1;
        for (int i=0; i<ALL_ACTIVE.length; i++)
        {
            if (ALL_ACTIVE[i] == year)
            {
                position = i;
                break;
            }
        }
        return position;
    }
    
    /**
     * Each thread must call setIRNamespaceMapping before asking for a namespace, because an unset
     * ThreadLocal yields null.
     */
    private static final ThreadLocal<IRNamespaceMapping> IR_NS_MAPPING = new ThreadLocal<IRNamespaceMapping>();
    /**
     * Runs after every constant above has been built, since static initialisers run in textual
     * order.
     */
    static
    {
        addValue (TAX_YEAR_0304);
        addValue (TAX_YEAR_0405);
        addValue (TAX_YEAR_0506);
        addValue (TAX_YEAR_0607);
        addValue (TAX_YEAR_0708);
        addValue (TAX_YEAR_0809);
        addValue (TAX_YEAR_0910);
        addValue (TAX_YEAR_1011);
        addValue (TAX_YEAR_1112);
        addValue (TAX_YEAR_1213);
        addValue (TAX_YEAR_1314);
        addValue (TAX_YEAR_1415);
        addValue (TAX_YEAR_1516);
        addValue (TAX_YEAR_1617);
        addValue (TAX_YEAR_1718);
        addValue (TAX_YEAR_1819);
        addValue (TAX_YEAR_1920);
        addValue (TAX_YEAR_2021);
        addValue (TAX_YEAR_2122);
        addValue (TAX_YEAR_2223);
        addValue (TAX_YEAR_2324);
    }
    
    /**
     * Sets, for the current thread, a mapping between TaxYear and IR Namespace
     * String value.
     * @param mapping the mapping implementation supplied by the application
     */
    public static void setIRNamespaceMapping (IRNamespaceMapping mapping)
    {
        TaxYear.IR_NS_MAPPING.set (mapping);
    }
    
    private static void addValue (TaxYear taxYear)
    {
        // A repeated year string would replace the earlier entry.
        taxYearMap.put (taxYear.toString (), taxYear);
    }
    
    private final String yearString;
    
    protected TaxYear (String yearString)
    {
        this.yearString = yearString;
    }
    
    @Override
    public String toString ()
    {
        return yearString;
    }
    
    /**
     * Converts a raw string of the format '1617' into a value which has representation
     * of this string.
     * @param rawTaxYearString the raw String which represents a TaxYear in the compressed
     * representation.
     * @return the TaxYear defined by this code representation, or null if not recognised
     */
    public static TaxYear fromRawString (String rawTaxYearString)
    {
        // Returns null for unrecognised text, for null, and for the sentinel strings.
        return taxYearMap.get (rawTaxYearString);
    }
    
    /**
     * Converts a raw string of the format '1617' into a value which has representation
     * of this string.
     * @param taxYearString the raw String which represents a TaxYear in the compressed
     * representation.
     * @return the TaxYear defined by this code representation
     * @throws IllegalArgumentException if the taxYearString is not recognised
     */
    public static TaxYear fromString (String taxYearString)
    {
        TaxYear result = fromRawString (taxYearString);
        if (result == null)
            throw new IllegalArgumentException ("Cannot map '" + taxYearString + "' to a TaxYear");
        return result;
    }
    
    /**
     * Estimates the tax year from the 15th of April of the current
     * calendar year.
     * @return the estimated TaxYear enumeration to cover that date
     */
    public static TaxYear estimateFromCurrentDate ()
    {
        TaxYear result = null;
        
        // Keeps the current calendar year but pins the day to 15 April. Every call within one
        // calendar year therefore gives the same TaxYear, including calls from 1 January to 14
        // April.
        Calendar cal = Calendar.getInstance ();
        cal.set (Calendar.MONTH, Calendar.APRIL);
        cal.set (Calendar.DAY_OF_MONTH,15);
        cal.clear (Calendar.HOUR);
        cal.clear (Calendar.MINUTE);
        cal.clear (Calendar.SECOND);
        cal.clear (Calendar.MILLISECOND);
        Date referenceDate = cal.getTime ();
        result = estimateFromPeriodEndDate (referenceDate);
        return result;
    }
    
    /**
     * Works out the tax year locally from the date. Reverse engineers the date 
     * back into the Tax Year Name.
     * 
     * @param periodEndDate the period end date
     * @return the estimated TaxYear enumeration to cover this date
     */
    public static TaxYear estimateFromPeriodEndDate (Date periodEndDate)
    {
        TaxYear result = null;
        // Each band includes its lower DateHelper bound and excludes its upper one, so a date
        // equal to april6th2023 gives TAX_YEAR_2324. Dates outside every band give UNSUPPORTED,
        // never null. A null date throws NullPointerException.
        if (! (periodEndDate.before(DateHelper.april6th2003)) && (periodEndDate.before(DateHelper.april6th2004)))
            result = TaxYear.TAX_YEAR_0304;
        else
        if (! (periodEndDate.before(DateHelper.april6th2004)) && (periodEndDate.before(DateHelper.april6th2005)))
            result = TaxYear.TAX_YEAR_0405;
        else
        if (! (periodEndDate.before(DateHelper.april6th2005)) && (periodEndDate.before(DateHelper.april6th2006)))
            result = TaxYear.TAX_YEAR_0506;
        else
        if (! (periodEndDate.before(DateHelper.april6th2006)) && (periodEndDate.before(DateHelper.april6th2007)))
            result = TaxYear.TAX_YEAR_0607;
        else
        if (! (periodEndDate.before(DateHelper.april6th2007)) && (periodEndDate.before(DateHelper.april6th2008)))
            result = TaxYear.TAX_YEAR_0708;
        else
        if (! (periodEndDate.before(DateHelper.april6th2008)) && (periodEndDate.before(DateHelper.april6th2009)))
            result = TaxYear.TAX_YEAR_0809;
        else
        if (! (periodEndDate.before(DateHelper.april6th2009)) && (periodEndDate.before(DateHelper.april6th2010)))
            result = TaxYear.TAX_YEAR_0910;
        else
        if (! (periodEndDate.before(DateHelper.april6th2010)) && (periodEndDate.before(DateHelper.april6th2011)))
            result = TaxYear.TAX_YEAR_1011;
        else
        if (! (periodEndDate.before(DateHelper.april6th2011)) && (periodEndDate.before(DateHelper.april6th2012)))
            result = TaxYear.TAX_YEAR_1112;
        else
        if (! (periodEndDate.before(DateHelper.april6th2012)) && (periodEndDate.before(DateHelper.april6th2013)))
            result = TaxYear.TAX_YEAR_1213;
        else
        if (! (periodEndDate.before(DateHelper.april6th2013)) && (periodEndDate.before(DateHelper.april6th2014)))
            result = TaxYear.TAX_YEAR_1314;
        else
        if (! (periodEndDate.before(DateHelper.april6th2014)) && (periodEndDate.before(DateHelper.april6th2015)))
            result = TaxYear.TAX_YEAR_1415;
        else
        if (! (periodEndDate.before(DateHelper.april6th2015)) && (periodEndDate.before(DateHelper.april6th2016)))
            result = TaxYear.TAX_YEAR_1516;
        else
        if (! (periodEndDate.before(DateHelper.april6th2016)) && (periodEndDate.before(DateHelper.april6th2017)))
            result = TaxYear.TAX_YEAR_1617;
        else
        if (! (periodEndDate.before(DateHelper.april6th2017)) && (periodEndDate.before(DateHelper.april6th2018)))
            result = TaxYear.TAX_YEAR_1718;
        else
        if (! (periodEndDate.before(DateHelper.april6th2018)) && (periodEndDate.before(DateHelper.april6th2019)))
            result = TaxYear.TAX_YEAR_1819;
        else
        if (! (periodEndDate.before(DateHelper.april6th2019)) && (periodEndDate.before(DateHelper.april6th2020)))
            result = TaxYear.TAX_YEAR_1920;
        else
        if (! (periodEndDate.before(DateHelper.april6th2020)) && (periodEndDate.before(DateHelper.april6th2021)))
            result = TaxYear.TAX_YEAR_2021;
        else
        if (! (periodEndDate.before(DateHelper.april6th2021)) && (periodEndDate.before(DateHelper.april6th2022)))
            result = TaxYear.TAX_YEAR_2122;
        else
        if (! (periodEndDate.before(DateHelper.april6th2022)) && (periodEndDate.before(DateHelper.april6th2023)))
            result = TaxYear.TAX_YEAR_2223;
        else
        if (! (periodEndDate.before(DateHelper.april6th2023)) && (periodEndDate.before(DateHelper.april6th2024)))
            result = TaxYear.TAX_YEAR_2324;
        else
            result = TaxYear.UNSUPPORTED;
        return result;
    }
    
    public String getIREnvelopeNamespaceString ()
    {
        // Throws NullPointerException when no mapping has been set on this thread.
        return IR_NS_MAPPING.get ().getIRNamespaceForTaxYear (this);
    }
   
    /**
     * Returns an array of all the registered TaxYear values.
     * @return all TaxYear values
     */
    public static TaxYear[] getAllTaxYears()
    {
        // Follows HashMap order, so the result is not chronological, and the sentinels are absent.
        TaxYear[] result = new TaxYear[taxYearMap.size()];
        int i=0;
        for (String key : taxYearMap.keySet())
        {
            result[i++] = taxYearMap.get(key);
        }
        return result;
    }
    
    /**
     * Needs a mapping on the current thread. Null namespaces are dropped and duplicates merged,
     * and the result has no set order.
     */
    public static String[] getUniqueNamespaces ()
    {
        TaxYear[] taxYears = TaxYear.getAllTaxYears ();
        Set<String> namespaces = new HashSet<String> ();
        
        for (TaxYear taxYear : taxYears)
        {
            String namespace = taxYear.getIREnvelopeNamespaceString ();
            
            if (namespace != null)
                namespaces.add (namespace);
        }
        
        String[] namespaceStrings = new String[namespaces.size()];
        
        int namespaceCounter = 0;
        for (String namespaceString : namespaces)
        {
            namespaceStrings[namespaceCounter] = namespaceString;
            namespaceCounter++;
        }
        
        return namespaceStrings;
    }
    
    public static String[] getNamespacesSince (ActiveTaxYear firstYear)
    {
        // Oldest first with one entry per year, so shared namespaces repeat and nulls stay. Empty
        // when firstYear is not active.
        TaxYear[] taxYears = TaxYear.since (firstYear);
        String[] namespaceStrings = new String[taxYears.length];
        for (int i=0; i<taxYears.length; i++)
        {
            namespaceStrings[i] = taxYears[i].getIREnvelopeNamespaceString ();
        }
        return namespaceStrings;
    }
    
    public abstract boolean isActive ();
    
    /**
     * Scans ALL oldest first; meeting forComparison before this means this is later. A year
     * missing from ALL is never met, so the other year alone decides the result. Example:
     * TAX_YEAR_2324.isAfter(TAX_YEAR_1920) is true, and any year compared with itself is false.
     */
    public boolean isAfter (TaxYear forComparison)
    {
        boolean result = false;
        if (this != forComparison)
        {
            for (TaxYear ty : ALL)
            {
                if (ty == forComparison)
                {
                    result = true;
                    break;
                }
                else
                if (ty == this)
                {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Mirror of isAfter: meeting this before forComparison means this is earlier. Equal years give
     * false.
     */
    public boolean isBefore (TaxYear forComparison)
    {
        boolean result = false;
        if (this != forComparison)
        {
            for (TaxYear ty : ALL)
            {
                if (ty == this)
                {
                    result = true;
                    break;
                }
                else
                if (ty == forComparison)
                {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * True only for active years from forComparison onwards. Inactive years and sentinels always
     * give false, as does an argument not in ALL_ACTIVE.
     */
    public boolean isSince (ActiveTaxYear forComparison)
    {
        boolean result = false;
        ActiveTaxYear[] sinceYears = TaxYear.since (forComparison);
        int count = sinceYears.length;
        for (int i=0; i<count; i++)
        {
            TaxYear ty = sinceYears[i];
            if (ty == this)
            {
                result = true;
                break;
            }
        }
        return result;
    }
}
