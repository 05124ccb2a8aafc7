package velrerex.consumer.report.selection
