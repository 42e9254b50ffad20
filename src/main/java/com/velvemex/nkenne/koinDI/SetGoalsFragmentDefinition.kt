package com.velvemex.nkenne.koinDI
