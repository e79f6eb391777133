/*
 * Groups two enums: a response format choice and a page direction.
 */
package com.alvedex.android.utils;

public class QWeiboType
{
	public enum ResultType
	{
		ResultType_Xml,
		ResultType_Json
	};
	
	public enum PageFlag
	{
		PageFlag_First,
		PageFlag_Next,
		PageFlag_Last
	};
}
