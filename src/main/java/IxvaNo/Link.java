package IxvaNo;

/* ***************************************************************
   Link
   This interface is used to establish and maintain links between
   traders.
*************************************************************** */

public interface Link
    extends IxvaNo.LinkOperations,
            IxvaNo.TraderComponents,
            IxvaNo.SupportAttributes,
            IxvaNo.LinkAttributes
{
} // Link
