package IxvaNo;

/* ***************************************************************
   ImportAttributes
   This is used to retrieve the importer specific
   policies of a trader.
*************************************************************** */

public interface ImportAttributes
    extends IxvaNo.ImportAttributesOperations,
            org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity
{
} // ImportAttributes
