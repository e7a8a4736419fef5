package IxvaNo;

/* ***************************************************************
   LinkAttributes
   Link specific attributes of a trader.
*************************************************************** */

public interface LinkAttributes
    extends IxvaNo.LinkAttributesOperations,
            org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity
{
} // LinkAttributes
