package common

import com.fentalor.stock.databinding.FragmentStockDetailBinding
import java.util.Stack

/**
 * The stock detail page bindings that StockDetailFragment parks in onDestroyView and reuses in
 * onCreateView; StockDetailActivity holds one for all its pages.
 */
class BackStack(val backStack: Stack<FragmentStockDetailBinding>)
