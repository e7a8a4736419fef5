package IxvaNo;

/* ***************************************************************
   Admin
   This derived interface is used to control the admin behaviour
   of a trader.
*************************************************************** */

public interface Admin
    extends IxvaNo.AdminOperations,
            IxvaNo.TraderComponents,
            IxvaNo.SupportAttributes,
            IxvaNo.ImportAttributes,
            IxvaNo.LinkAttributes
{
} // Admin
